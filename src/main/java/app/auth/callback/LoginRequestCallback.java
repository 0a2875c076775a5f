/*
 * ApiCallback for the LoginActivity request whose result ThirdPartyLoginResultTask parses. It
 * posts the raw result to that task and the error message to LoginFailureTask, both on the UI
 * thread.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.LoginActivity;

public class LoginRequestCallback implements ApiCallback<String> {
   public final LoginActivity activity;
   
   public LoginRequestCallback(LoginActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onSuccess(String result) {
      activity.runOnUiThread(new ThirdPartyLoginResultTask(this, result));
   }
   
   @Override
   public void onFailure(String code, String error) {
      activity.runOnUiThread(new LoginFailureTask(this, error));
   }
}
