/*
 * Runs conversations, private chat, notifications and the live room end to end under Robolectric
 * against the test backend. Data is seeded by writing straight into the backend's message, notice,
 * room-message and blacklist collections, and the screens are then driven by clicks, pulls and
 * looper time. Each test signs in several users, and the last signIn decides who is current.
 * next() and chat() turn the intent an activity started into a real activity, so a flow can
 * continue screen by screen. Polling screens only pick up new rows after the main looper is
 * advanced, which is why some steps idle for several seconds.
 */
package com.zentavio.mobile.page.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiError;
import backend.ForumRoutes;
import backend.MessageRoutes;
import backend.MyRoutes;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

import app.message.LiveRoomActivity;
import app.util.PhotoPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/** Conversations, chat, notifications and the live room, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    static int uid(Map<String, Object> user) {
        // The uid may come back as any Number type from the backend map, so it is read through
        // Number rather than a direct cast.
        return ((Number) user.get("uid")).intValue();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Asserts which activity was started before building it, then sets it up with that very
        // intent so its extras reach onCreate.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static ChatActivity chat(int toUid) {
        Robolectric.buildActivity(MainActivity.class).setup(); // 私信页从主界面进入，刷新它的未读数
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("to_uid", toUid)).setup().get();
        // The chat counts as ready only once it is active and the peer's info has loaded. Sending
        // earlier would race that load.
        TestApp.waitUntil(() -> chat.active && chat.peerInfo != null);
        return chat;
    }

    static MessageContent last(ChatActivity chat) {
        // Assumes the chat holds at least one message; an empty list throws.
        return chat.messages.get(chat.messages.size() - 1);
    }

    static void send(ChatActivity chat, String text) {
        chat.inputEdit.setText(text);
        chat.sendButton.performClick();
        // Returns on either outcome: a positive cid means the server accepted the message, and
        // send_status 1 means it failed and shows resend.
        TestApp.waitUntil(() -> last(chat).getCid() > 0 || last(chat).getSend_status() == 1);
    }

    /** A message the other side sent, as the stand-in keeps it. */
    static Map<String, Object> received(int from, int to, String text) {
        // Inserts a row exactly as the server would hold it, unread and timestamped in seconds,
        // with a fresh id from the backend's counter.
        Map<String, Object> m = ForumRoutes.map("cid", TestApp.backend().db.nextId(), "uid", from, "to_uid", to, "type", 0,
                "txt_content", text, "created_time", (int) (System.currentTimeMillis() / 1000), "is_read", 0);
        // The add is synchronized on the list so it does not interleave with other code that locks
        // the same list.
        synchronized (MessageRoutes.current.messages) {
            MessageRoutes.current.messages.add(m);
        }
        return m;
    }

    @Test
    public void conversationListOpensChatAndClearsTheCount() {
        Map<String, Object> a = TestApp.signIn("13700000001");
        Map<String, Object> b = TestApp.signIn("13700000002");
        // b is the current user after the second signIn, so the message goes from b to a. Signing
        // in as a again makes the receiving side current.
        send(chat(uid(a)), "在吗");
        TestApp.signIn("13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_msg_num);
        TestApp.waitUntil(() -> count.getVisibility() == View.VISIBLE);
        // One unread message from one peer, so the main screen's badge shows 1.
        assertEquals("1", count.getText().toString());

        main.findViewById(R.id.entry_conversation).performClick();
        ConversationListActivity list = next(main, ConversationListActivity.class);
        TestApp.waitUntil(() -> list.conversations.size() == 1);
        assertEquals(uid(b), list.conversations.get(0).getUid());
        assertEquals("在吗", list.conversations.get(0).getLast_send_message());
        assertEquals(1, list.conversations.get(0).getUnread_num());

        list.conversationList.performItemClick(null, 0, 0);
        ChatActivity chat = next(list, ChatActivity.class);
        // Opening the chat reads the message and drops the conversation's unread count to 0 in the
        // list already in memory.
        TestApp.waitUntil(() -> chat.messages.size() == 1 && list.conversations.get(0).getUnread_num() == 0);
        // 下拉刷新：会话和主界面的未读数都从服务器重新读取
        TestApp.pullDown(list.scrollView);
        TestApp.waitUntil(() -> list.conversations.size() == 1 && !list.scrollView.isRefreshing());
        assertEquals(0, list.conversations.get(0).getUnread_num());
        // The badge hides once the refreshed unread total reaches zero.
        TestApp.waitUntil(() -> count.getVisibility() == View.GONE);
    }

    @Test
    public void failedRefreshLeavesNoStaleRow() throws Exception {
        Map<String, Object> a = TestApp.signIn("13700000051");
        Map<String, Object> b = TestApp.signIn("13700000052");
        // b is current and a sends, so b's conversation list starts with one row.
        received(uid(a), uid(b), "在吗");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.entry_conversation).performClick();
        ConversationListActivity list = next(main, ConversationListActivity.class);
        TestApp.waitUntil(() -> list.conversationList.getCount() == 1);

        // 断网时下拉刷新：列表已清空，列表控件也不再显示旧的一行
        TestApp.offline("http", "https");
        TestApp.pullDown(list.scrollView);
        TestApp.waitUntil(() -> !list.scrollView.isRefreshing());
        TestApp.online();
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.conversationList.getCount());

        // 服务器拒绝刷新时同样
        TestApp.pullDown(list.scrollView);
        // Back online, one pull restores the row, so the next empty result is clearly caused by
        // the rejection.
        TestApp.waitUntil(() -> list.conversationList.getCount() == 1 && !list.scrollView.isRefreshing());
        // Overrides the conversation route so the server answers with an error code instead of
        // data.
        TestApp.backend().route("conversation/index", c -> {
            throw new ApiError(1001, "稍后再试");
        });
        try {
            TestApp.pullDown(list.scrollView);
            TestApp.waitUntil(() -> !list.scrollView.isRefreshing());
        } finally {
            // In finally, so the message routes are rebuilt even if the wait times out.
            new MessageRoutes(TestApp.backend());
        }
        assertEquals(0, list.conversationList.getCount());
    }

    /** Pastes text at the cursor, as the edit menu does. */
    static void paste(EditText edit, String text) {
        ClipboardManager clipboard = (ClipboardManager) edit.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        // Goes through the real paste menu action, so the input's length filter sees the paste as
        // one edit.
        edit.onTextContextMenuItem(android.R.id.paste);
    }

    @Test
    public void pastePastTheLimitIsCutAndTheCursorStays() {
        Map<String, Object> a = TestApp.signIn("13700000041");
        TestApp.signIn("13700000042");
        ChatActivity chat = chat(uid(a));
        String ninetyEight = "好".repeat(98);
        chat.inputEdit.setText(ninetyEight);
        chat.inputEdit.setSelection(98);
        paste(chat.inputEdit, "12345");
        // The chat input caps at 100 characters. With 98 present, only the first 2 of the 5 pasted
        // characters fit, and the cursor ends at the cap.
        assertEquals(ninetyEight + "12", chat.inputEdit.getText().toString());
        assertEquals(100, chat.inputEdit.getSelectionStart());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.entry_live_room).performClick();
        LiveRoomActivity room = next(main, LiveRoomActivity.class);
        TestApp.waitUntil(() -> room.loaded);
        room.inputEdit.setText(ninetyEight);
        room.inputEdit.setSelection(50);
        paste(room.inputEdit, "12345");
        // The live-room input applies the same cap when pasting mid-text. "12" goes in at 50 and
        // the cursor moves to 52, after the inserted text.
        assertEquals(ninetyEight.substring(0, 50) + "12" + ninetyEight.substring(50), room.inputEdit.getText().toString());
        assertEquals(52, room.inputEdit.getSelectionStart());
    }

    @Test
    public void chatPagesSendsReadsAndResends() throws Exception {
        Map<String, Object> a = TestApp.signIn("13700000011");
        Map<String, Object> b = TestApp.signIn("13700000012");
        List<Map<String, Object>> sent = new ArrayList<>();
        // Twenty-one messages from a to b, with b current.
        for (int i = 1; i <= 21; i++) sent.add(received(uid(a), uid(b), "第" + i + "条"));
        ChatActivity chat = chat(uid(a));
        assertEquals(a.get("nickname"), chat.titleText.getText().toString());
        // The first page holds the newest twenty, so message 1 is missing and the list starts at
        // message 2.
        assertEquals("第2条", chat.messages.get(0).getTxt_content());
        // 滑到顶部加载更早的一页
        chat.messageList.setSelection(0);
        TestApp.idle();
        // Scroll state 0 is idle. Firing it at the top is what triggers loading the older page.
        shadowOf(chat.messageList).getOnScrollListener().onScrollStateChanged(chat.messageList, 0);
        TestApp.waitUntil(() -> chat.messages.size() == 21);
        assertFalse(chat.hasMore);
        // Loading marks the received rows read on the server.
        TestApp.waitUntil(() -> sent.stream().allMatch(m -> (int) m.get("is_read") == 1));

        // 空消息不发
        chat.sendButton.performClick();
        // An empty input adds nothing, so the count stays at 21.
        assertEquals(21, chat.messages.size());
        send(chat, "你好");
        assertEquals(0, last(chat).getIs_read());

        // 对方读了并回复：下一次轮询带回已读和新消息
        synchronized (MessageRoutes.current.messages) {
            MessageRoutes.current.messages.stream().filter(m -> m.get("cid").equals(last(chat).getCid())).forEach(m -> m.put("is_read", 1));
        }
        received(uid(a), uid(b), "收到");
        // Advancing the main looper three seconds lets the chat's poll run. It brings back both
        // the read flag on message 22 and the new reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestApp.waitUntil(() -> chat.messages.size() == 23);
        // Index 21 is the sent message, now marked read, and index 22 is the reply.
        assertEquals(1, chat.messages.get(21).getIs_read());
        assertEquals("收到", last(chat).getTxt_content());

        // 发图片：选图、压缩、上传、发出 key
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat.imageButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The image button opens the gallery picker for a result; the CAMERA grant beforehand
        // keeps a permission prompt out of the way.
        assertEquals(PhotoPicker.requestCodeGallery, pick.requestCode);
        File png = new File(chat.getCacheDir(), "chat.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> result = new ArrayList<>(List.of(png.getPath()));
        // Hands back an 8x8 PNG path in the "result" list the picker would return.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        TestApp.waitUntil(() -> last(chat).getType() == 1 && last(chat).getCid() > 0);
        // An image message carries the uploaded file's key, so the key must exist among the
        // backend's stored files.
        assertTrue(TestApp.backend().files.containsKey(last(chat).getFile_url()));

        // 被拒的消息显示重发，点重发后发出
        Map<String, Object> black = ForumRoutes.map("uid", uid(a), "b_uid", uid(b));
        // With a blacklisting b, the server rejects b's next message, and the chat marks it
        // failed.
        MyRoutes.current.blacks.add(black);
        send(chat, "还在吗");
        assertEquals(1, last(chat).getSend_status());
        MyRoutes.current.blacks.remove(black);
        // Builds the last row directly to check the resend icon, since the list may not have laid
        // it out.
        View row = chat.messageAdapter.getView(chat.messages.size() - 1, null, chat.messageList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_send_status).getVisibility());
        row.findViewById(R.id.iv_send_status).performClick();
        // Resending reuses the same text. Success gives a positive cid and clears send_status to
        // 0.
        TestApp.waitUntil(() -> last(chat).getCid() > 0 && "还在吗".equals(last(chat).getTxt_content()));
        assertEquals(0, last(chat).getSend_status());
    }

    @Test
    public void notificationsOpenWhatTheyPointAt() {
        Map<String, Object> b = TestApp.signIn("13700000022");
        Map<String, Object> a = TestApp.signIn("13700000021");
        // a is current and receives two notices from b, one with target 3 and id 77, and one with
        // target 4 and ids 88 and 89.
        MessageRoutes.current.notice(uid(a), uid(b), 2, "写得好", "我的帖子", 3, 77, 0);
        MessageRoutes.current.notice(uid(a), uid(b), 2, "同意", "我的回复", 4, 88, 89);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_noti_num);
        TestApp.waitUntil(() -> "2".equals(count.getText().toString()));

        main.findViewById(R.id.entry_notification).performClick();
        NotificationActivity list = next(main, NotificationActivity.class);
        // Opening the list clears the main screen's notification badge.
        TestApp.waitUntil(() -> list.notifications.size() == 2 && count.getVisibility() == View.GONE);
        assertEquals(b.get("nickname"), list.notifications.get(0).getFrom_user_info().getNickname());

        ListView lv = list.listView.getRefreshableView();
        // Positions are offset by the header views of the pull-to-refresh list. The first row is
        // the notice added last, so the list runs newest first.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent reply = shadowOf(list).getNextStartedActivity();
        assertEquals(ForumReplyInfoActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(88, reply.getIntExtra("rid", 0));
        // A reply notice opens the reply page with both of its ids; a post notice opens the post
        // by its id alone.
        assertEquals(89, reply.getIntExtra("select_rid", 0));
        lv.performItemClick(null, lv.getHeaderViewsCount() + 1, 0);
        Intent post = shadowOf(list).getNextStartedActivity();
        assertEquals(ForumPostInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(77, post.getIntExtra("pid", 0));
    }

    @Test
    public void liveRoomLoadsPollsAndSends() {
        Map<String, Object> b = TestApp.signIn("13700000032");
        TestApp.signIn("13700000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.entry_live_room).performClick();
        LiveRoomActivity room = next(main, LiveRoomActivity.class);
        TestApp.waitUntil(() -> room.loaded);
        // The room already has messages, so later counts are relative to this.
        int shown = room.messages.size();

        room.sendView.performClick();
        // An empty send is refused locally with a prompt and adds nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        room.inputEdit.setText("大家好");
        room.sendView.performClick();
        TestApp.waitUntil(() -> room.messages.size() == shown + 1);
        // A successful send records the latest cid, which later polls presumably start from.
        assertTrue(room.lastCid > 0);

        synchronized (MessageRoutes.current.roomMessages) {
            MessageRoutes.current.roomMessages.add(ForumRoutes.map("cid", TestApp.backend().db.nextId(), "lid", 1, "uid", uid(b),
                    "nickname", b.get("nickname"), "type", 0, "txt_content", "你好呀", "is_authority", 0, "created_time", 0));
        }
        // Ten seconds of looper time lets the room's poll fetch the message b posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestApp.waitUntil(() -> room.messages.size() == shown + 2);
        assertEquals("你好呀", room.messages.get(shown + 1).getTxt_content());
    }
}
