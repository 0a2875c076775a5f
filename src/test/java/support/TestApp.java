/*
 * Shared helpers for Robolectric tests. backend() starts the in-memory backend once per JVM and,
 * when a test brings a new Application, resets the app's static session, preferences and screen
 * instances. It also gives the package a signature, gives the device an ANDROID_ID and binds the
 * download service. signIn() builds on backend() to create a user and store them in the app.
 * offline() and online() flip the JVM proxy ports that the backend sets, sharing the proxyPorts
 * map. idle(), waitUntil() and the pull helpers drive the main looper and touch input.
 */
package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;

import app.fragment.MainHomeFragment;

import app.storage.AppPreferences;
import app.storage.UserSession;
import app.util.JsonHelper;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: the backend stand-in, a signed-in user, and waiting for the app's callbacks. */
public final class TestApp {

    /**
     * Compared by identity: a different Application than last time marks a new test and triggers
     * the reset below.
     */
    private static Application lastApp;
    /** The proxy ports that offline() took away, by scheme. */
    private static final Map<String, String> proxyPorts = new LinkedHashMap<>();

    private TestApp() {
    }

    /**
     * Starts the backend stand-in (once per JVM) and gives the app's package a signature, as an
     * installed app has (SplashActivity reads signatures[0]), and the device an ANDROID_ID, as a
     * device has (DeviceInfoUtil.getDeviceId posts it).
     */
    public static BackendServer backend() {
        // After the first call, start() returns the same server, so its in-memory db and routes
        // keep their data from earlier tests in the same JVM.
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (app != lastApp) {
            // each test has a new Application: the session and preferences that the previous test
            // left in static fields (the main screen's among them) are not carried over, as on a fresh start of the process
            lastApp = app;
            AppPreferences.instance = null;
            AppPreferences.init(app);
            YMApplication.userSession = new UserSession();
            YMApplication.userSession.attachContext(app);
            MainActivity.instance = null;
            MainHomeFragment.instance = null;
            // proxyPorts is static, so ports a previous test cut off with offline() would
            // otherwise stay cut.
            online();
        }
        // Edits the package info Robolectric holds in place, so later package lookups by the app
        // see the signature.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Fills in a signature only when none exists, so repeated calls within one test keep the
        // first one.
        if (info.signatures == null || info.signatures.length == 0) {
            info.signatures = new Signature[]{new Signature(("robolectric:" + app.getPackageName()).getBytes(StandardCharsets.UTF_8))};
        }
        // Likewise, an ANDROID_ID that a test set itself is kept.
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c9e1f0b7d2468");
        }
        // the host's part of bindService, as a device does: FileDownloader's download service, bound in-process
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        return server;
    }

    /**
     * Creates the user in the stand-in with a filled-in profile (nickname, gender, city) and
     * stores it in the app's session as the login callbacks do.
     */
    public static Map<String, Object> signIn(String phone) {
        BackendServer server = backend();
        // Reuses an existing account for the phone, so two signIn calls with one phone give the
        // same user and token.
        Map<String, Object> user = server.db.userByPhone(phone);
        if (user == null) user = server.db.newUser(phone);
        // The nickname uses the last four digits, so a phone ending 1234 gives 用户1234. Math.max
        // keeps substring from going negative, and a shorter phone is used whole.
        user.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("gender", 1);
        user.put("city_code", "010");
        user.put("city_name", "北京市");
        user.put("district_code", "110101");
        // A copy, so removing password and token leaves the user in the db intact. These are the
        // same fields that AuthRoutes.userInfo drops from a login reply.
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        info.remove("token");
        YMApplication app = YMApplication.getInstance();
        // Round-trips through Gson and JsonHelper so the map becomes a UserInfo the way the app
        // parses a JSON reply.
        app.saveUserInfo(JsonHelper.parseJsonObject(new Gson().toJson(info), new UserInfo()));
        app.setToken((String) user.get("token"));
        // The IM token follows the same "im_" plus token rule as AuthRoutes.login, so app and
        // backend agree.
        app.setImToken("im_" + user.get("token"));
        return user;
    }

    /**
     * Cuts these schemes ("http", "https") off the backend: their proxy port becomes 1, where
     * nothing listens, so their requests fail to connect. online(), or the next test, reconnects.
     */
    public static void offline(String... schemes) {
        for (String scheme : schemes) {
            // putIfAbsent keeps the first saved port, so calling offline twice never records 1 as
            // the port to restore.
            proxyPorts.putIfAbsent(scheme, System.getProperty(scheme + ".proxyPort"));
            System.setProperty(scheme + ".proxyPort", "1");
        }
    }

    public static void online() {
        // Restores each saved port and empties the map, so a second online() call does nothing.
        proxyPorts.forEach((scheme, port) -> System.setProperty(scheme + ".proxyPort", port));
        proxyPorts.clear();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // Runs only the tasks already due. It does not advance the looper clock, so delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finger drags the pull-to-refresh view down from the top of its content and lets go. */
    public static void pullDown(PullToRefreshBase<?> view) {
        pull(view, 1);
    }

    /** The finger drags the pull-to-refresh view up from the end of its content and lets go. */
    public static void pullUp(PullToRefreshBase<?> view) {
        pull(view, -1);
    }

    private static void pull(PullToRefreshBase<?> view, int direction) {
        // first the finger scrolls the content to its top, or to its end
        View content = view.getRefreshableView();
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            // Scrolls one list height at a time away from the pull, so pulling down scrolls up and
            // pulling up scrolls down, until canScrollList reports the edge. The 100-step cap ends
            // the loop if the edge is never reported.
            for (int i = 0; i < 100 && list.canScrollList(-direction); i++) {
                list.scrollListBy(-direction * list.getHeight());
            }
        } else {
            // Other content must be a ViewGroup whose first child holds everything. Pulling down
            // scrolls to 0, and pulling up scrolls to child height minus view height, for example
            // 1500 − 800 = 700, never below 0.
            content.scrollTo(0, direction > 0 ? 0 : Math.max(0, ((ViewGroup) content).getChildAt(0).getHeight() - content.getHeight()));
        }
        float x = view.getWidth() / 2f;
        // The finger starts 1 px inside the top edge for a pull down, or 1 px inside the bottom
        // edge for a pull up.
        float y = direction > 0 ? 1 : Math.max(1, view.getHeight() - 1);
        // Two pixels past the touch slop, so the first move is read as a drag rather than a tap.
        float slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 2;
        long down = SystemClock.uptimeMillis();
        // down, a move past the touch slop (the view takes the drag), a short pull, a long pull, let go
        float[] moves = {0, slop, slop + 4, slop + 4 + 4 * Math.max(view.getHeight(), 200)};
        for (int i = 0; i < moves.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event of the gesture shares one down time, as one touch sequence needs.
            touch(view, down, action, x, y + direction * moves[i]);
        }
        // The finger lifts where the last move ended, so the pull is released at full length.
        touch(view, down, MotionEvent.ACTION_UP, x, y + direction * moves[moves.length - 1]);
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /** Idles the main looper and sleeps in small steps until cond holds; fails after about 5 s. */
    public static void waitUntil(BooleanSupplier cond) {
        // Uses a wall-clock deadline, because the condition may wait on background threads that
        // only real time moves forward.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idles before every check so that callbacks posted by background work run on the main
            // thread.
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 5 s");
            try {
                // Sleeps briefly in real time to let other threads progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
