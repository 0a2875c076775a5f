/*
 * Saves a user and token through YMApplication, then reads them back through a new UserSession
 * attached to the same application context, the way a restart would. Saving null afterwards leaves
 * both a newly attached session and the application itself with no user.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 登录用户保存在会话中，应用重启（新的 UserSession）后仍能读回；退出后清空 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void keepsSignedInUserAcrossRestart() {
        YMApplication app = YMApplication.getInstance();
        UserInfo user = new UserInfo();
        user.setUid(42);
        user.setNickname("小白");
        user.setGender(1);
        // The token is set separately from the user info, yet the new session's getToken must
        // return it as well.
        app.setToken("tok-42");
        app.saveUserInfo(user);

        UserSession restarted = new UserSession();
        restarted.attachContext(app);
        assertEquals(42, restarted.getUserInfo().getUid());
        assertEquals("小白", restarted.getUserInfo().getNickname());
        assertEquals("tok-42", restarted.getToken());

        app.saveUserInfo(null);
        UserSession afterLogout = new UserSession();
        afterLogout.attachContext(app);
        assertNull(afterLogout.getUserInfo());
        assertNull(app.getUserInfo());
    }
}
