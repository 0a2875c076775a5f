/*
 * Runs the login screens against AuthRoutes on the test backend. SMS login refuses an empty phone,
 * sends a code, starts a countdown, then signs in a new user and opens RegInfoActivity. WeChat
 * login with an unbound id goes to LoginBindActivity, binds a phone, and later logs in directly.
 * setUp clears any saved user so each test starts signed out. The last test cuts the backend off,
 * or makes it answer without user_info, and checks that the connection-error toast shows, the
 * loading dialog closes and no user is stored.
 */
package com.zentavio.mobile.page.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;

import backend.AuthRoutes;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/**
 * 登录：短信验证码登录（含空手机号的提示）；微信登录未绑定 → 992 → 绑定手机号，之后微信直接登录；
 * 登录都走 https；请求失败或回复缺字段时提示，等待框关掉
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Application app;

    @Before
    public void setUp() {
        // Called before any activity is built; its return value is not needed here.
        TestApp.backend();
        app = RuntimeEnvironment.getApplication();
        YMApplication.getInstance().saveUserInfo(null);
    }

    /** 等到验证码“发出”，返回用户收到的验证码 */
    private static String sentCode(String phone) {
        // The backend records the code only after handling the send request asynchronously, so the
        // wait must come before reading it.
        TestApp.waitUntil(() -> AuthRoutes.current.sentCodes.containsKey(phone));
        return AuthRoutes.current.sentCodes.get(phone);
    }

    private String nextPage() {
        // getNextStartedActivity consumes the intent, so each call yields the next activity
        // started since the previous call.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void smsLoginChecksThePhoneAndSignsInANewUser() {
        TestApp.offline("http");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.sendCodeButton.performClick();
        // With no phone entered, the click only shows this toast and sends nothing.
        assertEquals(login.getString(R.string.phone_not_correct), ShadowToast.getTextOfLatestToast());

        login.phoneInput.setText("13900000401");
        login.sendCodeButton.performClick();
        login.verifyCodeInput.setText(sentCode("13900000401"));
        // While counting down, the button text ends with the seconds unit, and the button stays
        // unclickable so a second code cannot be requested.
        TestApp.waitUntil(() -> login.sendCodeButton.getText().toString().endsWith(login.getString(R.string.second)));
        assertFalse(login.sendCodeButton.isClickable());

        login.registerButton.performClick();
        TestApp.waitUntil(login::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
        Map<String, Object> user = TestApp.backend().db.userByPhone("13900000401");
        // The backend created this user during login, so the app must now hold that user's token
        // and uid.
        assertEquals(user.get("token"), YMApplication.getInstance().getToken());
        assertEquals(user.get("uid"), YMApplication.getInstance().getUserInfo().getUid());
    }

    @Test
    public void wechatLoginWithoutAccountBindsAPhone() {
        // 这个微信号还没有绑定任何手机号
        TestApp.backend().db.users.values().forEach(u -> u.remove("wx_uid"));
        TestApp.offline("http");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.wxLoginView.performClick();
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        TestApp.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        // third_uid carries the WeChat id to the bind page, which reads it from this same intent.
        String wxUid = bind.getStringExtra("third_uid");
        assertNotNull(wxUid);

        LoginBindActivity page = Robolectric.buildActivity(LoginBindActivity.class, bind).setup().get();
        page.phoneInput.setText("13900000402");
        page.sendCodeButton.performClick();
        page.verifyCodeInput.setText(sentCode("13900000402"));
        page.registerButton.performClick();
        TestApp.waitUntil(page::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
        // Binding stored that WeChat id on the new phone's user record.
        assertEquals(wxUid, TestApp.backend().db.userByPhone("13900000402").get("wx_uid"));

        // Signing out means the next WeChat login must find the bound account and go straight to
        // RegInfoActivity, skipping the bind page.
        YMApplication.getInstance().saveUserInfo(null);
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        again.wxLoginView.performClick();
        TestApp.waitUntil(again::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
    }

    /**
     * The failure arrives asynchronously, so the method waits for the toast. Resetting afterwards
     * keeps the next wait from matching this same toast.
     */
    private void assertErrorShownAndDialogClosed(ProgressDialog loading) {
        String error = app.getString(R.string.connect_error);
        TestApp.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        ShadowToast.reset();
    }

    @Test
    public void failedOrUnusableLoginRepliesShowAnErrorAndCloseTheDialog() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The bind page is built directly with an invented third_uid. All four fields get the same
        // digits so that each click passes the input checks and actually reaches the network.
        Intent bindIntent = new Intent(app, LoginBindActivity.class).putExtra("third_uid", "wx-13900000403");
        LoginBindActivity bind = Robolectric.buildActivity(LoginBindActivity.class, bindIntent).setup().get();
        for (EditText field : new EditText[]{login.phoneInput, login.verifyCodeInput, bind.phoneInput, bind.verifyCodeInput})
            field.setText("13900000403");

        // 连不上后台：短信登录、微信登录、绑定登录
        TestApp.offline("http", "https");
        login.registerButton.performClick();
        assertErrorShownAndDialogClosed(login.loadingDialog);
        login.wxLoginView.performClick();
        assertErrorShownAndDialogClosed(login.loadingDialog);
        bind.registerButton.performClick();
        assertErrorShownAndDialogClosed(bind.loadingDialog);
        TestApp.online();

        // 回复里只有 token，没有 user_info
        TestApp.backend().route("user/loginBySms", c -> Map.of("token", "t403"));
        TestApp.backend().route("user/loginBind", c -> Map.of("token", "t403"));
        try {
            login.registerButton.performClick();
            assertErrorShownAndDialogClosed(login.loadingDialog);
            bind.registerButton.performClick();
            assertErrorShownAndDialogClosed(bind.loadingDialog);
        } finally {
            // Constructing AuthRoutes on the backend registers its normal routes again, inside
            // finally so later tests get them even if an assertion fails.
            new AuthRoutes(TestApp.backend());
        }
        // After every failure, both pages must stay open and no user may be saved.
        assertFalse(login.isFinishing() || bind.isFinishing());
        assertNull(YMApplication.getInstance().getUserInfo());
    }
}
