/*
 * Exercises replies on a post. It covers a top-level reply, a nested reply with an image, liking a
 * reply, loading more when nothing is left, and deleting a reply. It then opens the reply thread
 * as if from a notification, where a new reply is added and the network is cut. send fills the
 * reply popup and taps send on whatever popup the page holds, so the right reply target must be
 * chosen first.
 */
package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.client.core.widget.popup.ReplyPopupWindow;
import support.TestApp;

/** 回复帖子、带图片回复一条回复、给回复点赞、上拉加载更多、回复详情页、删除自己的回复 */
@RunWith(RobolectricTestRunner.class)
public class ForumReplyTest {

    static void send(ReplyPopupWindow popup, String text) {
        popup.contentEdit.setText(text);
        popup.getContentView().findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void repliesNestAndThreadOpens() throws Exception {
        ForumFixtures.signIn("13900000401");
        int author = ForumFixtures.user("13900000402", "小白");
        int pid = (int) ForumFixtures.forum().addPost(author, 0, "求推荐狗粮").get("pid");
        ForumPostInfoActivity page = ForumPostInfoTest.open(pid);

        page.commentButton.performClick();
        send(page.replyPopup, "这个好");
        TestApp.waitUntil(() -> page.replies.size() == 1);
        // The reply count text follows the number of replies.
        assertEquals("1", page.replyNumText.getText().toString());

        // Tapping reply on a row makes the popup answer that reply, so the next send becomes a
        // nested reply.
        page.replyAdapter.getView(0, null, page.replyListView).findViewById(R.id.tv_reply).performClick();
        // Clear what was started so far, so that pickImage answers the picker opened by the
        // add-image button.
        shadowOf(page).clearNextStartedActivities();
        page.replyPopup.getContentView().findViewById(R.id.iv_add_image).performClick();
        File image = File.createTempFile("reply", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ForumFixtures.pickImage(page, image.getPath());
        send(page.replyPopup, "看图");
        // The nested reply shows in the first reply's reply_list, and its image name is a file key
        // on the backend.
        TestApp.waitUntil(() -> page.replies.get(0).getReply_list().size() == 1);
        assertTrue(TestApp.backend().files.containsKey(page.replies.get(0).getReply_list().get(0).getImage_name()));

        page.replyAdapter.getView(0, null, page.replyListView).findViewById(R.id.ll_like).performClick();
        TestApp.waitUntil(() -> page.replies.get(0).getIs_like() == 1);
        assertEquals(1, page.replies.get(0).getLike_num());
        // With only one reply, pulling up brings the no-more-data toast.
        TestApp.pullUp(page.scrollWrap);
        TestApp.waitUntil(() -> page.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));

        page.replyAdapter.getView(0, null, page.replyListView).findViewById(R.id.btn_more).performClick();
        ForumFixtures.choose("delete");
        TestApp.waitUntil(() -> page.replies.get(0).getIs_delete() == 1);
        // Deleting marks the reply with is_delete 1; the count text still reads 1.
        assertEquals("1", page.replyNumText.getText().toString());
        // The thread page is opened with the reply's rid and the from-notification flag; the page
        // then shows the origin text.
        Intent noti = new Intent().putExtra("rid", page.replies.get(0).getRid()).putExtra("is_from_noti", true);
        ForumReplyInfoActivity thread = Robolectric.buildActivity(ForumReplyInfoActivity.class, noti).setup().get();
        TestApp.waitUntil(() -> thread.rootReplies.size() == 1 && thread.replies.size() == 1);
        assertEquals(View.VISIBLE, thread.originText.getVisibility());
        thread.findViewById(R.id.btn_comment).performClick();
        send(thread.replyPopup, "同意");
        TestApp.waitUntil(() -> thread.replies.size() == 2);

        // 断网时上拉加载更多、下拉刷新都会结束并提示
        TestApp.offline("http", "https");
        TestApp.pullUp(thread.listView);
        TestApp.waitUntil(() -> !thread.listView.isRefreshing());
        TestApp.pullDown(thread.listView);
        TestApp.waitUntil(() -> !thread.listView.isRefreshing());
        TestApp.online();
        assertEquals(thread.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failed loads end the refresh and show the connect-error toast, and the two loaded
        // replies stay as they were.
        assertEquals(2, thread.replies.size());
    }
}
