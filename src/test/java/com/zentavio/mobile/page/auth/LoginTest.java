package com.zentavio.mobile.page.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

/** 登录：短信验证码登录（含空手机号的提示）；微信登录未绑定 → 992 → 绑定手机号，之后微信直接登录 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Application app;

    @Before
    public void setUp() {
        TestApp.backend();
        app = RuntimeEnvironment.getApplication();
        YMApplication.getInstance().saveUserInfo(null);
    }

    /** 等到验证码“发出”，返回用户收到的验证码 */
    private static String sentCode(String phone) {
        TestApp.waitUntil(() -> AuthRoutes.current.sentCodes.containsKey(phone));
        return AuthRoutes.current.sentCodes.get(phone);
    }

    private String nextPage() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void smsLoginChecksThePhoneAndSignsInANewUser() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.sendCodeButton.performClick();
        assertEquals(login.getString(R.string.phone_not_correct), ShadowToast.getTextOfLatestToast());

        login.phoneInput.setText("13900000401");
        login.sendCodeButton.performClick();
        login.verifyCodeInput.setText(sentCode("13900000401"));
        TestApp.waitUntil(() -> login.sendCodeButton.getText().toString().endsWith(login.getString(R.string.second)));
        assertFalse(login.sendCodeButton.isClickable());

        login.registerButton.performClick();
        TestApp.waitUntil(login::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
        Map<String, Object> user = TestApp.backend().db.userByPhone("13900000401");
        assertEquals(user.get("token"), YMApplication.getInstance().getToken());
        assertEquals(user.get("uid"), YMApplication.getInstance().getUserInfo().getUid());
    }

    @Test
    public void wechatLoginWithoutAccountBindsAPhone() {
        // 这个微信号还没有绑定任何手机号
        TestApp.backend().db.users.values().forEach(u -> u.remove("wx_uid"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.wxLoginView.performClick();
        TestApp.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        String wxUid = bind.getStringExtra("third_uid");
        assertNotNull(wxUid);

        LoginBindActivity page = Robolectric.buildActivity(LoginBindActivity.class, bind).setup().get();
        page.phoneInput.setText("13900000402");
        page.sendCodeButton.performClick();
        page.verifyCodeInput.setText(sentCode("13900000402"));
        page.registerButton.performClick();
        TestApp.waitUntil(page::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
        assertEquals(wxUid, TestApp.backend().db.userByPhone("13900000402").get("wx_uid"));

        YMApplication.getInstance().saveUserInfo(null);
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        again.wxLoginView.performClick();
        TestApp.waitUntil(again::isFinishing);
        assertEquals(RegInfoActivity.class.getName(), nextPage());
    }
}
