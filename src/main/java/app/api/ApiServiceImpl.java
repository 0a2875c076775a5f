/*
 * Sends the app's API requests with OkHttp. Each method builds a form POST through the inherited
 * buildRequest, enqueues it, and hands the response to a per-endpoint okhttp3.Callback that
 * reports to the caller's ApiCallback on OkHttp's worker thread. Callbacks that call
 * processResponse get the shared return_code check, which logs the user out on 999. The static
 * progress dialog is shared by every instance, so the dialog opened by postWithDialog stays up
 * until SimpleReturnCallback calls hideWaitingDialog.
 */
package app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.common.WelcomeActivity;

import app.util.CodeEncoder;

import okhttp3.OkHttpClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*

API接口实现类

 */
public class ApiServiceImpl extends RequestBuilder implements ApiService {
    /**
     * Replaced by a new OkHttpClient on every request, so it only holds the client of the latest
     * call.
     */
    public OkHttpClient client;
    /**
     * Used to build requests, to read strings for failure messages and to start WelcomeActivity
     * from checkReturnCode.
     */
    public Context context;
    /**
     * Static, so one dialog is shared by all instances; null means no dialog has been created
     * since the last dismiss.
     */
    public static ProgressDialog progressDialog;

    public ApiServiceImpl(Context context){
        this.context = context;
    }

    @Override
    public void heartBeat(HashMap<String, String> params, ApiCallback<String> callback) {
        final String requestUrl = "https://service.example/API/index.php?r=setting/heartBeat";
        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new HeartBeatCallback(this,callback));
    }

    @Override
    public void login(HashMap<String, String> params, ApiCallback<String> callback) {
        final String requestUrl = "https://service.example/API/index.php?r=user/login";
        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new LoginCallback(this, callback));
    }

    @Override
    public void loginBySms(HashMap<String, String> params, ApiCallback<String> callback) {
        final String requestUrl = "https://service.example/API/index.php?r=user/loginBySms";
        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new LoginBySmsCallback(this, callback));
    }

    @Override
    public void getUploadToken(HashMap<String, String> params, ApiCallback<String> callback) {
        final String requestUrl = "https://service.example/API/qiniu/upload_token.php";

        // Seconds since the epoch as decimal text. secretK is CodeEncoder.encode of its last five
        // characters, so a ten-digit value contributes characters six to ten. Both keys are
        // written into the caller's map.
        String accessK = String.valueOf(System.currentTimeMillis()/1000l);
        String secretK = CodeEncoder.encode( accessK.substring(accessK.length()-5,accessK.length()) );

        params.put("accessK",accessK);
        params.put("secretK",secretK);

        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new UploadTokenCallback(this, callback));

    }
    @Override
    public void getAlipayToken(HashMap<String, String> params, ApiCallback<String> callback) {

        final String requestUrl = "https://service.example/API/pay/alipay/pay_token.php";

        // Same accessK and secretK pair as in getUploadToken, added to the caller's map before the
        // request is built.
        String accessK = String.valueOf(System.currentTimeMillis()/1000l);
        String secretK = CodeEncoder.encode( accessK.substring(accessK.length()-5,accessK.length()) );

        params.put("accessK",accessK);
        params.put("secretK",secretK);

        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new AlipayTokenCallback(this, callback));

    }

    @Override
    public void getWxPayToken(HashMap<String, String> params, ApiCallback<String> callback) {

        final String requestUrl = "https://service.example/API/pay/wxpay/pay_token.php";

        // Same accessK and secretK pair as in getUploadToken, added to the caller's map before the
        // request is built.
        String accessK = String.valueOf(System.currentTimeMillis()/1000l);
        String secretK = CodeEncoder.encode( accessK.substring(accessK.length()-5,accessK.length()) );

        params.put("accessK",accessK);
        params.put("secretK",secretK);

        client = new OkHttpClient();
        client.newCall(buildRequest(requestUrl,params,context)).enqueue(new WxPayTokenCallback(this, callback));

    }


    @Override
    public void postWithDialog(HashMap<String, String> params, String url, ApiCallback<SimpleReturn> callback) {
        // The dialog is closed only by SimpleReturnCallback, on both success and failure.
        showWaitingDialog(context, context.getString(R.string.waiting));
        client = new OkHttpClient();
        client.newCall(buildRequest(url,params,context)).enqueue(new SimpleReturnCallback(this,callback));
    }

    @Override
    public void postUrl(HashMap<String,String> params, String url, ApiCallback<String> callback) {
        client = new OkHttpClient();
        client.newCall(buildRequest(url,params,context)).enqueue(new RawPostCallback(this,callback));
    }

    /*显示等待*/
    public static void showWaitingDialog(Context context, String message) {
        // An empty message shows nothing. If a dialog already exists it is shown again with its
        // first message, because setMessage runs only on creation. Exceptions from show are
        // swallowed.
        if (!TextUtils.isEmpty(message)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(message);
            }
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /*关闭等待*/
    public static void dismissWaitingDialog() {
        // The field is cleared in finally even if dismiss throws, so the next showWaitingDialog
        // builds a new dialog with the current context and message.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                progressDialog = null;
            }
        }
    }

    /**
     * Same as dismissWaitingDialog; the callbacks call this name.
     */
    public static void hideWaitingDialog() {
        dismissWaitingDialog();
    }

    /*检查返回值 */
    private void checkReturnCode(String message){
        // Logs the whole response body at error level under the postUrl tag.
        Log.e("postUrl", "Request data = " + message);

        try {
            JSONObject jsonObject = new JSONObject(message);
            // A body that isn't JSON, or that lacks return_code, throws JSONException. The
            // exception is only printed, so the caller's callback still runs.
            int code = jsonObject.getInt("return_code");

            // 999 acts only while user info is set, so a second 999 response after logout does not
            // start WelcomeActivity again.
            if (999 == code && YMApplication.getInstance().getUserInfo() != null) {
                /*return_code=999 时清空用户信息 回到本地的入口页*/
                YMApplication.getInstance().saveUserInfo(null);
                context.startActivity(new Intent(context, WelcomeActivity.class)
                        .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /*类外引用方法*/
    public static void processResponse(ApiServiceImpl apiService, String resultStr) {
         // Gives the callback classes access to the private checkReturnCode. HeartBeat, RawPost,
         // SimpleReturn and UploadToken callbacks call it before reporting success.
         apiService.checkReturnCode(resultStr);
    }
}
