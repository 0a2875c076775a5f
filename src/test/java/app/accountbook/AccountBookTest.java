package app.accountbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.fragment.MainHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        TestApp.waitUntil(() -> book.emptyLayout.getVisibility() == android.view.View.VISIBLE);

        book.createButton.performClick();
        AccountBookCreateActivity a = Robolectric.buildActivity(AccountBookCreateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(NoteRoutes.current.accounts.values().stream().noneMatch(x -> x.get("uid").equals(me.get("uid"))));

        a.expenseEdit.setText("35.5");
        a.categoryText.performClick();
        ViewGroup grid = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_items)).getChildAt(0);
        grid.getChildAt(2).performClick();
        assertEquals("零食", a.categoryText.getText().toString());
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(a::isFinishing);

        TestApp.waitUntil(() -> book.accounts.size() == 1 && book.statics.size() == 1);
        assertEquals(2, book.accounts.get(0).getType());
        assertEquals("100.0%", book.statics.get(0).getPercent());

        book.accountListView.getOnItemLongClickListener().onItemLongClick(book.accountListView, null, 0, 0);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("delete").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(book.accounts::isEmpty);
        assertTrue(NoteRoutes.current.accounts.values().stream().noneMatch(x -> x.get("uid").equals(me.get("uid"))));
    }
}
