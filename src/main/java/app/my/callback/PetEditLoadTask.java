/*
 * UI-thread task that parses the pet load response: an envelope whose data holds a user_pet entry.
 * That entry becomes the activity's pet, may replace the global current pet, and is then drawn by
 * refreshPetView.
 */
package app.my.callback;

import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.page.my.UserPetEditActivity;

import app.config.AppState;
import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class PetEditLoadTask implements Runnable {
    
    public final PetEditLoadCallback callback;
    public final String response;
    
    public PetEditLoadTask(PetEditLoadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            // Any code other than 1000 shows return_info and the form stays as it is.
            if (object.getInt("return_code") == 1000) {
                // data and user_pet are read as strings and parsed again. This works whether the
                // server sends them as nested objects or as JSON text.
                object = new JSONObject(object.getString("data"));

                callback.activity.pet =
                        JsonHelper.parseJsonObject(object.getString("user_pet"), new UserPet());
                
                // If this is current pet, update current state
                if (AppState.currentPet != null && AppState.currentPet.getPid() == callback.activity.pet.getPid()) {
                    AppState.currentPet = callback.activity.pet;
                }
                
                UserPetEditActivity.refreshPetView(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // Any parse error or missing key, including one inside the success branch, shows this
            // toast and closes the editor.
            ToastUtil.showToast(callback.activity.context, "数据获取失败"); 
            callback.activity.finish();
        }
    }
}
