/*
 * Runs after a member-deletion reply. When return_code is 1000, it toasts success, removes the
 * entry at the stored position minus one, and refreshes the adapter; other codes toast
 * return_info.
 */
package note.create;

import app.util.ToastUtil;

import org.json.JSONObject;

public class PetOwnerDeleteTask implements Runnable {
    public final PetOwnerDeleteCallback callback;
    public final String response;
    
    public PetOwnerDeleteTask(PetOwnerDeleteCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                ToastUtil.showToast(callback.activity.context, "删除成功！");
                // position comes from PetFamilyLongClickListener. The minus one turns it into a
                // members index, so a stored position of 3 removes members index 2.
                callback.activity.members.remove(callback.activity.position - 1);
                callback.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        }catch(Exception ex) {}
    }
}
