/*
 * Handles the server reply after UserPetEditActivity saves a pet, on the UI thread. When
 * return_code is 1000, user_pet is parsed. A new pet (petId 0) also replaces the saved user info
 * through YMApplication, becomes AppState.currentPet, and refreshes the home fragment if it
 * exists. An edited pet replaces currentPet only when the pids match. Progress is hidden on every
 * path, and the editor closes only when a pet was parsed.
 */
package app.my.callback;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.domain.UserPet;

import app.config.AppState;
import app.fragment.MainHomeFragment;
import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class PetInfoSaveTask implements Runnable {
    
    public final PetSubmitCallback callback;
    public final String response;
    
    public PetInfoSaveTask(PetSubmitCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                
                UserPet pet =
                        JsonHelper.parseJsonObject(object.getString("user_pet"), new UserPet());

                // petId 0 marks a newly created pet, and only that reply is read for user_info.
                if (callback.activity.petId == 0) {
                    // Update current user with user information
                    UserInfo userInfo =
                            JsonHelper.parseJsonObject(object.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().saveUserInfo(userInfo);
                    
                    AppState.currentPet = pet;
                    // The home page refreshes only while it is alive.
                    if (MainHomeFragment.instance != null) MainHomeFragment.instance.refreshNote();
                } else {
                    // If this is current pet, update current state
                    if (AppState.currentPet != null && AppState.currentPet.getPid() == pet.getPid()) {
                        // Matching by pid keeps the current pet up to date without switching to a
                        // different pet when another one was edited.
                        AppState.currentPet = pet;
                    }
                }
                
                // A null pet keeps the editor open to retry.
                callback.activity.hideProgress();
                if (pet == null) {
                    ToastUtil.showToast(callback.activity.context, "提交失败，请重试"); 
                } else {
                    callback.activity.finish();
                }
            } else {
                callback.activity.hideProgress();
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // Any parse or lookup failure lands here, for example a missing user_info key.
            // Progress is hidden and a retry toast is shown, leaving the editor open.
            callback.activity.hideProgress();
            ToastUtil.showToast(callback.activity.context, "信息更新失败，请重试"); 
        }
    }
}
