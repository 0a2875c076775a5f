/*
 * Walks through the app's first screens in a JVM. main runs the single start test with JUnitCore.
 * start prepares the backend, permissions and optional sign-in, then repeatedly builds the next
 * activity from an Intent, lets it run with settle and prints its visible texts, dialog and latest
 * toast. Each screen's started Intent becomes the next screen's input, so the walk ends when
 * nothing is started, when a class is missing, or when the screen limit is reached.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/**
 * Starts the app with Robolectric as its host, against the backend stand-in: the manifest's
 * launcher activity first, then each activity the app starts by itself, printing what each screen
 * holds. APP_SIGNED_IN=PHONE (or -Dapp.signedIn=PHONE) signs a user in first; APP_SCREENS=N (or
 * -Dapp.screens=N) bounds the screens followed (default 5). Run: mvn -q test-compile exec:exec@run
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    static final String NOT_BUILT = " is not in the build";

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            // AssertionErrors carry the launcher's own short messages, such as a missing launcher
            // activity, so only their message is printed; any other failure prints its full stack
            // trace.
            if (failure.getException() instanceof AssertionError) System.out.println(failure.getMessage());
            else System.out.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestApp.backend();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted up front, so screens that check them
        // carry on instead of asking.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // The system property wins and the environment variable is only its default; an empty
        // value means no sign-in.
        String phone = System.getProperty("app.signedIn", System.getenv("APP_SIGNED_IN"));
        if (phone != null && !phone.isEmpty()) {
            System.out.println("signed in: uid " + TestApp.signIn(phone).get("uid") + ", phone " + phone);
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("the manifest names no launcher activity");
        String screensEnv = System.getenv("APP_SCREENS");
        // The same order applies, with 5 as the last default. APP_SCREENS is parsed before the
        // property is read, so a non-numeric value there throws even when app.screens is set.
        int screens = Integer.getInteger("app.screens", screensEnv == null ? 5 : Integer.parseInt(screensEnv));
        ActivityController<? extends Activity> previous = null;
        for (int screen = 1; screen <= screens && intent != null; screen++) {
            Class<? extends Activity> type = activityClass(intent);
            // A missing class is a failure only for the first screen; on a later screen it ends
            // the walk with a note, and the test passes.
            if (type == null && previous == null) throw new AssertionError(intent.getComponent().getClassName() + NOT_BUILT);
            if (type == null) {
                System.out.println("next: " + intent.getComponent().getClassName() + NOT_BUILT);
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The earlier screen is paused and stopped before the new one is set up, as happens
            // when one activity starts another, unless it has already finished itself.
            if (previous != null && !previous.get().isFinishing()) previous.pause().stop();
            controller.setup();
            // settle runs before print so that texts filled in by looper tasks and backend replies
            // are on screen when printed.
            intent = settle(app);
            print(screen, controller.get());
            previous = controller;
        }
    }

    /** The class of the activity an intent starts (the intent gets its component); null if not in the build yet. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) {
            ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (component == null) throw new AssertionError("no activity answers " + intent);
            // The resolved component is written back into the intent because start reads
            // intent.getComponent() for its messages and Robolectric builds the activity from it.
            intent.setComponent(component);
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Lets the app run: the main looper, replies from the backend stand-in, and the clock in steps
     * (animations and delays), until it starts another activity or about 8 s of app time pass.
     */
    private static Intent settle(Application app) throws InterruptedException {
        // 32 steps of 250 ms of main-looper time give the roughly 8 s. The 30 ms real sleep in
        // each step lets background threads post their results before the clock moves on.
        for (int step = 0; step < 32; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each started
            // activity is returned only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return null;
    }

    private static void print(int screen, Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("== screen ").append(screen).append(": ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  -- dialog ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out);
        }
        // The latest toast is the newest one in the whole run, so a toast from an earlier screen
        // can be printed again here.
        if (ShadowToast.getLatestToast() != null) out.append("  -- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        System.out.print(out);
    }

    /** The visible texts of a view tree, one line each, with the view type. */
    private static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden branch is skipped
        // entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field with a hint is printed as its hint, marked so it isn't mistaken for
            // entered text.
            if (text.length() == 0 && hint != null && hint.length() > 0) text = "(hint) " + hint;
            if (text.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ")
                        .append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
