/*
 * Replaces the family member list with a reply's pet_owner_list when return_code is 1000, then
 * notifies the adapter. An empty list leaves the current members untouched, and other codes toast
 * return_info. The refresh is closed at the end on every outcome.
 */
package note.create;

import com.zentavio.mobile.domain.UserInfo;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class PetOwnerLoadTask implements Runnable {
    public final PetOwnerCallback callback;
    public final String response;
    
    public PetOwnerLoadTask(PetOwnerCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                List<UserInfo> members = JsonHelper.parseJsonList(object.getString("pet_owner_list"), new UserInfo());
                if (members.size() > 0) {
                    // Clearing and refilling the existing list, rather than assigning a new one,
                    // keeps the members reference held elsewhere pointing at the current data.
                    callback.activity.members.clear();
                    callback.activity.members.addAll(members);
                    callback.activity.adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch(Exception ex) {}
        
        callback.activity.listView.onRefreshComplete();
    }
}
