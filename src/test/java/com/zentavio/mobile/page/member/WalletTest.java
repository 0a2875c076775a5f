/*
 * Exercises the wallet, wallet-log and user-level screens under Robolectric after seeding the test
 * backend through SettingRoutes and ForumRoutes. Each test signs in with its own number, so the
 * seeded rows belong only to that uid. The screens load asynchronously, so every check first waits
 * on a field or a view the load fills in.
 */
package com.zentavio.mobile.page.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import backend.ForumRoutes;
import backend.SettingRoutes;

import com.zentavio.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/** Wallet (balance, its hint, the redeem code), the wallet log with paging, and the user level. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceHintAndRedeemCode() {
        int me = (int) TestApp.signIn("13800000201").get("uid");
        SettingRoutes.current.addWalletLog(me, 50, "充值", 0);
        SettingRoutes.current.addWalletLog(me, 12.5, "购买狗粮", 1);
        WalletActivity activity = Robolectric.setupActivity(WalletActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        // The expected 37.5 is 50 minus 12.5. A log whose last argument is 1 counts against the
        // balance, and one with 0 adds to it.
        TestApp.waitUntil(() -> "37.5".contentEquals(balance.getText()));

        activity.findViewById(R.id.rl_balance_hint).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.tv_duihuan).performClick();
        // With the field empty the click yields no toast text. Only after a code is typed does the
        // not-found message appear.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_duihuan)).setText("YM2024");
        activity.findViewById(R.id.tv_duihuan).performClick();
        assertEquals("兑换码不存在", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_log).performClick();
        assertEquals(WalletLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletLogLoadsMoreUntilTheEnd() {
        int me = (int) TestApp.signIn("13800000202").get("uid");
        // Twelve logs with amounts 1 to 12 and alternating types. A page holds ten, so the first
        // load shows 10 and one pull-up brings the remaining 2.
        for (int i = 0; i < 12; i++) SettingRoutes.current.addWalletLog(me, i + 1, "账单" + i, i % 2);
        WalletLogActivity activity = Robolectric.setupActivity(WalletLogActivity.class);
        TestApp.waitUntil(() -> activity.logs.size() == 10);
        TestApp.pullUp(activity.listView);
        TestApp.waitUntil(() -> activity.logs.size() == 12);
        // Index 11 holds the first log added, so the list runs newest first.
        assertEquals("账单0", activity.logs.get(11).getDescription());
        TestApp.pullUp(activity.listView);
        // A third pull finds nothing left. The no-more-data toast appears and the list stays at
        // 12.
        TestApp.waitUntil(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, activity.logs.size());
    }

    @Test
    public void userLevelFromForumPointsAndRefresh() {
        int me = (int) TestApp.signIn("13800000203").get("uid");
        for (int i = 0; i < 3; i++) ForumRoutes.current.addPost(me, 0, "帖子" + i);
        UserLevelDesActivity activity = Robolectric.setupActivity(UserLevelDesActivity.class);
        // Three posts give a progress of 15 with 85 points still needed, which together make the
        // 100 of the first step.
        TestApp.waitUntil(() -> "85".contentEquals(activity.pointNextText.getText()));
        assertEquals("0", activity.levelNowText.getText().toString());
        assertEquals(15, activity.progressBar.getProgress());
        assertEquals(3, activity.rewardListView.getAdapter().getCount());

        // Seventeen more posts make twenty in all. The pull-down reloads the page, after which the
        // next level shows 2, the point label reads 100, and the reward points still number three.
        for (int i = 0; i < 17; i++) ForumRoutes.current.addPost(me, 0, "新帖" + i);
        TestApp.pullDown(activity.scrollView);
        TestApp.waitUntil(() -> "2".contentEquals(activity.levelNextText.getText()));
        assertEquals("100", activity.pointNextText.getText().toString());
        assertEquals(3, activity.rewardPoints.size());
    }
}
