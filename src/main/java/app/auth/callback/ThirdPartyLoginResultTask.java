/*
 * Parses the third-party login response on the UI thread. Code 1000 passes data to
 * LoginActivity.onLoginResult. Code 992 opens LoginBindActivity with the stored third-party uid,
 * and other codes toast return_info. The loading dialog is dismissed after every outcome.
 */
package app.auth.callback;

import android.content.Intent;

import app.util.ToastUtil;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.auth.LoginActivity;
import com.zentavio.mobile.page.auth.LoginBindActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginResultTask implements Runnable {
   public final LoginRequestCallback callback;
   public final String json;

   public ThirdPartyLoginResultTask(LoginRequestCallback callback, String json) {
      this.callback = callback;
      this.json = json;
   }

   @Override
   public void run() {
      try {
         JSONObject jsonObject = new JSONObject(json);
         if (jsonObject.getInt("return_code") == 1000) {
            String data = jsonObject.getString("data");
            LoginActivity.onLoginResult(callback.activity, data);
         } else if (jsonObject.getInt("return_code") == 992) {
            // The uid comes from activity.thirdUid as ThirdPartyAuthListener set it, and
            // third_platform is always sent as 0. LoginActivity is not finished, so it stays open
            // beneath the bind screen.
            callback.activity.startActivity(
               new Intent(callback.activity.context, LoginBindActivity.class)
                  .putExtra("third_uid", callback.activity.thirdUid)
                  .putExtra("third_platform", 0)
            );
         } else {
            ToastUtil.showToast(callback.activity.context, jsonObject.getString("return_info"));
         }
      } catch (JSONException e) {
         // A parse error shows the connection error, and the loading dialog below is still dismissed.
         e.printStackTrace();
         ToastUtil.showToast(callback.activity.context, R.string.connect_error);
      }
      callback.activity.loadingDialog.dismiss();
   }
}
