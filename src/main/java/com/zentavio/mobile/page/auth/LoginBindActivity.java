/*
 * Binds a third-party account to a phone number. The third-party uid and platform arrive as intent
 * extras, the user requests an SMS code, and then submits phone plus code. Step for step it
 * follows LoginActivity: the same derived request code, dialogs, reply parsing and gender-based
 * routing. The differences are a 60-second countdown, no WeChat or agreement links, and a bind
 * request that carries third_uid and third_platform. Static helpers at the end give outside code
 * access to the countdown, the handler and reply parsing.
 */
package com.zentavio.mobile.page.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.AnalyticsConfig;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;

import app.api.ApiServiceImpl;
import app.auth.callback.LoginBindCallback;
import app.auth.callback.LoginBindCountdownHandler;
import app.auth.callback.LoginBindCountdownTimerTask;
import app.auth.callback.LoginBindSimpleCallback;
import app.page.BaseActivity;
import app.storage.AppPreferences;
import app.util.CodeEncoder;
import app.util.DeviceInfoUtil;
import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class LoginBindActivity extends BaseActivity implements View.OnClickListener {


    public EditText phoneInput;
    public EditText verifyCodeInput;

    public Button registerButton;
    public ProgressDialog loadingDialog;
    public TextView sendCodeButton;

    /**
     * Seconds left on the resend countdown; startCountdown sets it to 60.
     */
    public int countdown = 0;
    public Context context;

    public UserInfo userInfo;

    // 等待对话框
    public ProgressDialog codeDialog;
    public Timer countdownTimer;


    /**
     * Both values are read from the launching intent in initViews. thirdUid is null if its extra
     * is missing.
     */
    public String thirdUid;
    /**
     * Defaults to 0 when the intent has no third_platform extra.
     */
    public int thirdPlatform;

    /**
     * 计时器
     */
    public Handler handler = new LoginBindCountdownHandler(this);



    /**
     * Validates exactly like the phone login. It then adds the third-party identity, and unlike
     * that login it sends no device_id_limit.
     */
    private void submitBind() {
        // 获取填写的数据
        String phone = phoneInput.getText().toString();
        String code = verifyCodeInput.getText().toString();

        // 校验手机号
        if (!DeviceInfoUtil.isValidPhone(phone)) {
            ToastUtil.showToast(context, R.string.phone_not_correct);
            return;
        }

        // 校验验证码
        if (code.equals("")) {
            ToastUtil.showToast(context, R.string.verfiy_code_not_empty);
            return;
        }

        // Dismissed only in onLoginSuccess.
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();

        params.put("telphone", phone);
        params.put("code", code);
        params.put("third_uid", thirdUid);
        // Concatenating with an empty string turns the int into text, so platform 0 becomes "0".
        params.put("third_platform", "" + thirdPlatform);
        params.put("device", "1");
        params.put("device_id", DeviceInfoUtil.getDeviceId(context));
        params.put("channel", AnalyticsConfig.getChannel(context));
        params.put("model", DeviceInfoUtil.getModel());
        params.put("system", DeviceInfoUtil.getSystemVersion());

        String apiUrl = "https://app.example/API/index.php?r=user/loginBind";

        // 发送请求
        new ApiServiceImpl(context)
                .postUrl(params, apiUrl,
                        new LoginBindCallback(this));
    }

    // 启动倒计时
    private void startCountdown() {
        // 60 ticks, the first at once and then one every 1000 ms.
        countdown = 60;

        if (countdownTimer != null) {
            // Cancelling first keeps a second tap from running two tasks on the same counter.
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        LoginBindCountdownTimerTask task = new LoginBindCountdownTimerTask(this);
        countdownTimer.schedule(task, 0, 1000);
    }


    /**
     * Requests the bind SMS code. onClick validates the phone first, because buildVerifyCode needs
     * at least four digits at the end.
     */
    private void sendBindSms() {
        // 获取填写的数据
        HashMap<String, String> params = new HashMap<>();

        params.put("telphone", phoneInput.getText().toString());
        params.put("code", buildVerifyCode());

        codeDialog.show();

        // 发送请求
        new ApiServiceImpl(context)
                .postWithDialog(params,
                        "https://app.example/API/index.php?r=sms/loginBind",
                        new LoginBindSimpleCallback(this));
    }

    /**
     * Same derivation as the phone login: the last four digits plus 971, then encoded. For
     * example, a tail of 0007 gives 7 + 971 = 978.
     */
    private String buildVerifyCode() {
        String phone = phoneInput.getText().toString();

        int total = Integer.valueOf(phone.substring(phone.length() - 4, phone.length())) + 971;

        return CodeEncoder.encode(String.valueOf(total));
    }


    private void initViews() {
        // Must be set before the dialogs below are built with it.
        context = this;

        // Read before any request can be made, because submitBind sends both values.
        thirdUid = getIntent().getStringExtra("third_uid");
        thirdPlatform = getIntent().getIntExtra("third_platform", 0);


        AppPreferences.init(context);
        // codeDialog covers the SMS request, and loadingDialog covers the bind request.
        codeDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        codeDialog.setMessage(getString(R.string.verify_code_getting));

        // 绑定组件
        phoneInput = (EditText) findViewById(R.id.phone);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code);

        registerButton = (Button) findViewById(R.id.btn_register);

        loadingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage(getString(R.string.register_on));

        sendCodeButton = (TextView) findViewById(R.id.btn_code_send);

        // 为按钮绑定监听
        sendCodeButton.setOnTouchListener(ToastUtil.touchListener);
        // Only the two buttons are wired. There are no WeChat or agreement views on this screen.
        sendCodeButton.setOnClickListener(this);


        registerButton.setOnTouchListener(ToastUtil.touchListener);
        registerButton.setOnClickListener(this);


    }

    /**
     * 按键点击事件
     */

    @Override
    public void onClick(View v) {
        // The send button checks the phone here. The bind button's checks live in submitBind.
        switch (v.getId()) {
            // 发送验证码
            case R.id.btn_code_send:

                // 校验手机号
                if (!DeviceInfoUtil.isValidPhone(phoneInput.getText().toString())) {
                    ToastUtil.showToast(context, R.string.phone_not_correct);
                    break;
                }

                sendBindSms();
                break;
            case R.id.btn_register:  //登陆按钮
                submitBind();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs this layout to be set before it can find views.
        setContentView(R.layout.activity_login_bind);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the countdown task from outliving the activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    /**
     * Static forwarders that let outside code reach the private countdown, handler and reply
     * parsing.
     */
    public static void startCountdownTimer(LoginBindActivity activity) {
        activity.startCountdown();
    }

    public static Handler getHandler(LoginBindActivity activity) {
        return activity.handler;
    }


    public static void onBindResult(LoginBindActivity activity, String response) {
        activity.parseLoginResponse(response);
    }

    /**
     * Same parsing as the phone login. user_info, token and im_token are all required, and the
     * user info is cached before the tokens are read.
     */
    private void parseLoginResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            // 解析用户信息json
            userInfo = JsonHelper.parseJsonObject(
                    responseJson.getString("user_info"), new UserInfo());
            // 缓存信息
            YMApplication.getInstance().saveUserInfo(userInfo);

            // 缓存令牌
            YMApplication.getInstance().setToken(responseJson.getString("token"));
            YMApplication.getInstance().setImToken(responseJson.getString("im_token"));

            onLoginSuccess(responseJson.getString("im_token"));


        } catch (Exception e) {
            // A malformed or incomplete reply only shows this toast and stays on the screen.
            ToastUtil.showToast(context, R.string.connect_error);
        }
    }


    private void onLoginSuccess(String loginAccid) {
        loadingDialog.dismiss();


        // Gender 0 sends the user on to fill in the profile in RegInfoActivity; anything else goes
        // to MainActivity.
        if (userInfo.getGender() == 0) {
            startActivity(new Intent(context,
                    RegInfoActivity.class));
        } else {
            startActivity(new Intent(context,
                    MainActivity.class));
        }

        // Removes the bind screen so Back does not return to it.
        finish();
    }
}
