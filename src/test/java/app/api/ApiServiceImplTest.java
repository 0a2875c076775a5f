/*
 * Runs ApiServiceImpl against the test backend. A profile request carries the signed-in session,
 * and its reply is parsed with JsonHelper into a UserInfo. When the stored token no longer
 * matches, the server answers with return code 999; that clears the saved user and starts
 * WelcomeActivity. The second test closes plain http, then sends login and the three token
 * requests and expects none to end in the connection-error text. Replies arrive asynchronously, so
 * both tests wait on their callbacks through TestApp.waitUntil.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.common.WelcomeActivity;

import app.util.JsonHelper;
import support.TestApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 请求带上会话（token/uid）发到后台，JsonHelper 解析结果；token 失效（999）时退出登录回到欢迎页；登录和取 token 走 https */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceImplTest {
    /**
     * Plain http: the first test needs this channel reachable, while the second test closes it.
     */
    static final String PROFILE = "http://service.example/API/index.php?r=userInfo/profile";

    @Test
    public void postsWithSessionAndSignsOutOn999() throws Exception {
        Map<String, Object> user = TestApp.signIn("13800000001");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callbacks hand back a value. Either callback
        // fills it, so the wait ends on success and failure alike, and a failure only surfaces at
        // the parse or cast that follows.
        final Object[] reply = new Object[1];

        HashMap<String, String> params = new HashMap<>();
        params.put("p_uid", String.valueOf(user.get("uid")));
        new ApiServiceImpl(page).postUrl(params, PROFILE, new ApiCallback<String>() {
            public void onSuccess(String result) { reply[0] = result; }
            public void onFailure(String code, String info) { reply[0] = info; }
        });
        TestApp.waitUntil(() -> reply[0] != null);
        JSONObject data = new JSONObject((String) reply[0]).getJSONObject("data");
        UserInfo info = JsonHelper.parseJsonObject(data.getString("user_info"), new UserInfo());
        assertEquals(user.get("nickname"), info.getNickname());

        // This changes the token in the backend's own user record, the map signIn returned. The
        // token the app still holds then no longer matches, and the server rejects the next call.
        user.put("token", "expired");
        // Cleared so the next wait passes only on the second reply, not the first.
        reply[0] = null;
        new ApiServiceImpl(page).postWithDialog(params, PROFILE, new ApiCallback<SimpleReturn>() {
            public void onSuccess(SimpleReturn result) { reply[0] = result; }
            public void onFailure(String code, String info) { reply[0] = info; }
        });
        TestApp.waitUntil(() -> reply[0] != null);
        // The cast requires code 999 to reach onSuccess as a SimpleReturn; had onFailure delivered
        // its info string, this would throw ClassCastException.
        assertEquals(999, ((SimpleReturn) reply[0]).getReturn_code());
        assertNull(YMApplication.getInstance().getUserInfo());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAndTokensTravelOverHttps() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // CopyOnWriteArrayList because callbacks may add while waitUntil reads the size from
        // another thread.
        List<String> replies = new CopyOnWriteArrayList<>();
        ApiCallback<String> into = new ApiCallback<String>() {
            public void onSuccess(String result) { replies.add(result); }
            public void onFailure(String code, String info) { replies.add(info); }
        };
        TestApp.offline("http"); // 明文 http 到后台的通道关上
        ApiServiceImpl api = new ApiServiceImpl(page);
        HashMap<String, String> login = new HashMap<>();
        login.put("telphone", "13800000002");
        api.login(login, into);
        api.getUploadToken(new HashMap<>(), into);
        api.getAlipayToken(new HashMap<>(), into);
        api.getWxPayToken(new HashMap<>(), into);
        // Each of the four calls adds exactly one entry, from either callback, so a size of four
        // means every request has finished.
        TestApp.waitUntil(() -> replies.size() == 4);
        // The connection-error string is what a failed request reports, so its absence shows none
        // of the four went over the closed http channel.
        assertTrue(replies.stream().noneMatch(page.getString(R.string.connect_error)::equals));
    }
}
