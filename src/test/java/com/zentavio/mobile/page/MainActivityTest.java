/*
 * Checks MainActivity's counters and entries. Unread message and notice counts set on the backend
 * user appear in messageNumView and noticeNumView. Zeroing the notice count and calling refreshUi
 * hides only the notice counter. The second test clicks every child of ll_entries whose resource
 * name starts with "entry_" and expects each click to start an activity.
 */
package com.zentavio.mobile.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserPet;

import app.config.AppState;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;

/** 主界面：服务器的未读私信/通知数显示出来，读过后 refreshUi 收起；每个入口打开一个页面 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void unreadCountsShowAfterRefresh() {
        Map<String, Object> user = TestApp.signIn("13900000501");
        // The counts go on the backend user before MainActivity is created, so the page's first
        // load already returns them.
        user.put("new_message_num", 3);
        user.put("new_noti_num", 2);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestApp.waitUntil(() -> main.messageNumView.getVisibility() == View.VISIBLE);
        assertEquals("3", main.messageNumView.getText().toString());
        assertEquals("2", main.noticeNumView.getText().toString());

        // 通知列表读过后（NotificationListSuccessTask）清零并刷新
        YMApplication.getInstance().setNoticeNum(0);
        // refreshUi rereads the counts held by YMApplication; the message counter stays visible
        // because only the notice count was zeroed.
        MainActivity.instance.refreshUi();
        assertEquals(View.GONE, main.noticeNumView.getVisibility());
        assertEquals(View.VISIBLE, main.messageNumView.getVisibility());
    }

    @Test
    public void eachEntryOpensAPage() {
        TestApp.signIn("13900000502");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AppState.currentPet = new UserPet(); // 宠物家庭入口要先有当前狗狗
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            // Every child of ll_entries must have a resource id, since getResourceEntryName throws
            // Resources.NotFoundException otherwise; children not named entry_ are skipped.
            String name = main.getResources().getResourceEntryName(entry.getId());
            if (name.startsWith("entry_")) {
                entry.performClick();
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // what that click started; the entry name serves as the failure message.
                assertNotNull(name, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
        // Reset so the static pet does not carry over into other tests.
        AppState.currentPet = null;
    }
}
