/*
 * Robolectric tests for the account book tab. Each test signs in a user, builds MainActivity and
 * switches the home fragment to its account tab. It creates entries by clicking createButton and
 * building AccountBookCreateActivity from the Intent the main screen started. Results are checked
 * both in the fragment's lists and toasts and in NoteRoutes.current.accounts, the entries the
 * backend holds, with TestApp.waitUntil covering the asynchronous requests. Two tests destroy the
 * main screen mid-flow to show that saving and deleting still finish.
 */
package app.accountbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.fragment.MainHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.NoteRoutes;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {

    @Test
    public void entryWithoutAmountIsRefusedThenSavedListedCountedAndDeleted() {
        TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomeFragment.instance.accountTab.performClick();
        AccountBookFragment book = MainHomeFragment.instance.accountFragment;
        // The empty layout shows once the first list load for this new user has come back with no
        // entries.
        TestApp.waitUntil(() -> book.emptyLayout.getVisibility() == android.view.View.VISIBLE);

        book.createButton.performClick();
        AccountBookCreateActivity a = Robolectric.buildActivity(AccountBookCreateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Saving with no amount must be refused before any request is sent: the toast asks for an
        // amount, and the backend still has no entry for this user.
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(NoteRoutes.current.accounts.values().stream().noneMatch(x -> x.get("uid").equals(me.get("uid"))));

        a.expenseEdit.setText("35.5");
        a.categoryText.performClick();
        // The category dialog's ll_items holds a grid as its first child; its third item is the
        // category checked right after.
        ViewGroup grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(0);
        grid.getChildAt(2).performClick();
        assertEquals("零食", a.categoryText.getText().toString());
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(a::isFinishing);

        TestApp.waitUntil(() -> book.accounts.size() == 1 && book.statics.size() == 1);
        // Picking the grid item at index 2 saves the entry with type 2. A single entry makes up
        // the whole statistic, hence 100.0%.
        assertEquals(2, book.accounts.get(0).getType());
        assertEquals("100.0%", book.statics.get(0).getPercent());

        // The long-click listener is called directly with a null view for row 0. The menu that
        // opens has an item tagged delete, which leads to a confirm dialog.
        book.accountListView.getOnItemLongClickListener().onItemLongClick(book.accountListView, null, 0, 0);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("delete").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(book.accounts::isEmpty);
        assertTrue(NoteRoutes.current.accounts.values().stream().noneMatch(x -> x.get("uid").equals(me.get("uid"))));
    }

    @Test
    public void failedRefreshIsShownAndAnEntrySavedAfterTheMainScreenIsGoneFinishes() throws Exception {
        TestApp.backend();
        TestApp.signIn("13900007010");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainHomeFragment.instance.accountTab.performClick();
        AccountBookFragment book = MainHomeFragment.instance.accountFragment;
        TestApp.waitUntil(() -> book.emptyLayout.getVisibility() == View.VISIBLE);
        // 断网时下拉刷新：提示网络错误，下拉停下
        TestApp.offline("http", "https");
        TestApp.pullDown(book.scrollView);
        TestApp.waitUntil(() -> !book.scrollView.isRefreshing());
        TestApp.online();
        assertEquals(book.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());

        book.createButton.performClick();
        AccountBookCreateActivity a = Robolectric.buildActivity(AccountBookCreateActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.pause().stop().destroy(); // 系统收回了后台的主界面
        a.expenseEdit.setText("12");
        a.findViewById(R.id.btn_save).performClick();
        // The entry still saves, and the activity finishes with the success toast, although the
        // screen that opened it is gone.
        TestApp.waitUntil(a::isFinishing);
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAnsweredAfterLeavingTheMainScreenIsStillApplied() throws Exception {
        TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007011");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainHomeFragment.instance.accountTab.performClick();
        AccountBookFragment book = MainHomeFragment.instance.accountFragment;
        book.createButton.performClick();
        AccountBookCreateActivity a = Robolectric.buildActivity(AccountBookCreateActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        a.expenseEdit.setText("8");
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(() -> book.accounts.size() == 1);

        book.accountListView.getOnItemLongClickListener().onItemLongClick(book.accountListView, null, 0, 0);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("delete").performClick();
        // 服务器只有一个工作线程：先用一个没发完的请求占住它，删除的回复就在离开主界面之后才到
        try (Socket hold = new Socket(InetAddress.getLoopbackAddress(), Integer.getInteger("http.proxyPort"))) {
            OutputStream out = hold.getOutputStream();
            out.write(("POST /API/index.php?r=location/districtList HTTP/1.1\r\nHost: service.example\r\n"
                    + "Content-Length: 1\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            // The pause gives the server time to take up the held request before the delete is
            // queued behind it.
            Thread.sleep(200);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            main.pause().stop().destroy();
            // Sending the promised byte frees the worker, and read blocks until the held request's
            // reply starts. So the delete is answered only after the main screen was destroyed.
            out.write('x');
            out.flush();
            hold.getInputStream().read();
        }
        TestApp.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fragment's list is emptied even though its activity was destroyed before the reply
        // arrived.
        assertTrue(book.accounts.isEmpty());
        assertTrue(NoteRoutes.current.accounts.values().stream().noneMatch(x -> x.get("uid").equals(me.get("uid"))));
    }

    @Test
    public void totalWithALongFractionIsShown() {
        TestApp.signIn("13900007006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomeFragment.instance.accountTab.performClick();
        AccountBookFragment book = MainHomeFragment.instance.accountFragment;
        for (String expense : new String[]{"19.9", "9.9"}) {
            book.createButton.performClick();
            AccountBookCreateActivity a = Robolectric.buildActivity(AccountBookCreateActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            a.expenseEdit.setText(expense);
            a.findViewById(R.id.btn_save).performClick();
            TestApp.waitUntil(a::isFinishing);
        }
        // the sum in a double is 29.799999999999997
        TestApp.waitUntil(() -> ("￥" + (19.9 + 9.9)).contentEquals(book.accountTotalText.getText()));
    }
}
