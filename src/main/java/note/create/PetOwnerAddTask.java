/*
 * Applies an add-member reply on the UI thread. When return_code is 1000, pet_owner is parsed into
 * a UserInfo, appended to members, the adapter is refreshed, and a success toast is shown. Other
 * return codes toast return_info instead.
 */
package note.create;

import com.zentavio.mobile.domain.UserInfo;

import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class PetOwnerAddTask implements Runnable {
    public final PetOwnerAddCallback callback;
    public final String response;
    
    public PetOwnerAddTask(PetOwnerAddCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                UserInfo member = JsonHelper.parseJsonObject(object.getString("pet_owner"), new UserInfo());
                // Appending locally shows the new member at once, without refetching the list.
                callback.activity.members.add(member);
                callback.activity.adapter.notifyDataSetChanged();
                ToastUtil.showToast(callback.activity.context, "添加成功！");
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        }catch(Exception ex) {}
    }
}
