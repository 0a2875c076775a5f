/*
 * Runs a one-to-one chat with the user whose id arrives in the to_uid extra. It loads message
 * history in pages, sends text, image and node messages, and tracks each message's send state.
 * Every outgoing MessageContent is stamped with a millisecond send_time, posted, and appended to
 * messages. markMessageSent, updateMessageIds and resendFailedMessage later find it again by that
 * send_time, searching from the newest end. A picked image is compressed and then an upload token
 * is requested, with ChatImageUploadCallback given the file path and storage key. The static
 * instance field and the static forwarders let outside code reach the open screen and its private
 * methods.
 */
package com.zentavio.mobile.page.message;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.domain.NodeMsg;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;

import app.adapter.ChatMessageAdapter;
import app.api.ApiServiceImpl;
import app.message.ChatImageUploadCallback;
import app.message.ChatInputWatcher;
import app.message.ChatResendListener;
import app.message.ChatTouchListener;
import app.message.LastReadCallback;
import app.message.MessageListCallback;
import app.message.SendMessageCallback;
import app.message.UserInfoCallback;
import app.storage.MessageReadMarker;
import app.util.JsonHelper;
import app.util.NetworkUtil;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ToastUtil;

import com.qiniu.android.storage.UploadManager;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatActivity extends Activity implements View.OnClickListener {
    public static final int MESSAGE_PAGE_SIZE = 20;
    /**
     * Set in initViews and cleared in onDestroy, so it refers to the open chat screen or is null.
     */
    public static ChatActivity instance;
    /**
     * markMessagesRead does nothing while this is false; onDestroy sets it back to false.
     */
    public boolean active = false;
    /**
     * When this is 1, sendMessage refuses every outgoing message.
     */
    public int blockedStatus;
    public Context context;
    public UserInfo currentUser;
    /**
     * Gates loadHistory; it starts true so the first page is always requested.
     */
    public boolean hasMore = true;
    public EditText inputEdit;
    /**
     * Ensures the node message from the launching intent is sent at most once per activity
     * instance.
     */
    public boolean intentHandled = false;
    /**
     * History cursor sent as last_id with each history request.
     */
    public int lastId;
    public ImageView imageButton;
    /**
     * Shared with ChatMessageAdapter, and entries are found again by send_time, so the list is
     * always edited in place.
     */
    public List<MessageContent> messages = new ArrayList();
    public ChatMessageAdapter messageAdapter;
    public ListView messageList;
    public NotificationManager notificationManager;
    public UserInfo peerInfo;
    public UploadManager uploadManager;
    public TextView sendButton;
    public TextView titleText;
    public int toUid;
    public String toNickname;
    public TextWatcher textWatcher = new ChatInputWatcher(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful gallery results are handled, and only the first selected path is used.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.requestCodeGallery) {
            List<String> paths = intent.getStringArrayListExtra("result");
            if (paths.size() > 0) {
                ToastUtil.showWaiting(this.context, getString(R.string.waiting));
                String path = paths.get(0);
                // If compression throws, path keeps the original file, so the upload goes ahead
                // with the uncompressed image.
                try {
                    path = new Compressor(this.context).compressToFile(new File(paths.get(0))).getPath();
                } catch (IOException e) {
                }
                uploadImage(path);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The image button opens the picker and the send button sends the current input text;
        // other ids are ignored.
        if (id != R.id.iv_image) {
            if (id == R.id.tv_send) {
                sendTextMessage(this.inputEdit.getText().toString());
            }
        } else {
            pickImage();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat);
        initViews();
        loadHistory();
        loadPeerInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the live-instance hooks, sets the application staff count to 0 and asks
        // MainActivity's instance to redraw.
        this.active = false;
        instance = null;
        YMApplication.getInstance().setStaffNum(0);
        MainActivity.instance.refreshUi();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1004 is the request code pickImage uses, so a grant re-enters pickImage, which then
        // opens the gallery.
        if (requestCode == 1004) {
            if (PermissionChecker.isGranted(grantResults)) {
                pickImage();
            } else {
                ToastUtil.showToast(this.context, "调用拍摄功能需要授予摄像头权限");
            }
        }
    }

    private void loadPeerInfo() {
        HashMap params = new HashMap();
        // Requests the chat partner's info by p_uid; the response goes to a UserInfoCallback
        // holding this activity.
        params.put("p_uid", this.toUid + "");
        new ApiServiceImpl(this.context).postUrl(params, "http://shop.example/API/index.php?r=userInfo/chat", new UserInfoCallback(this));
    }

    private void initViews() {
        this.context = this;
        instance = this;
        this.currentUser = YMApplication.getInstance().getUserInfo();
        this.toUid = getIntent().getIntExtra("to_uid", 0);
        this.toNickname = getIntent().getStringExtra("to_nickname");
        this.titleText = (TextView) findViewById(R.id.tv_page_title);
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // When the nickname extra is missing or empty, the title keeps its layout value.
        if (!(this.toNickname == null || this.toNickname.equals(""))) {
            this.titleText.setText(this.toNickname);
        }
        // A chat with oneself is rejected before the views are wired, so the input, list and
        // adapter stay unset on this finishing instance.
        if (this.toUid == this.currentUser.getUid()) {
            ToastUtil.showToast(this.context, "不能和自己聊天哦~");
            finish();
            return;
        }
        this.inputEdit = (EditText) findViewById(R.id.et_content);
        this.sendButton = (TextView) findViewById(R.id.tv_send);
        this.imageButton = (ImageView) findViewById(R.id.iv_image);
        this.inputEdit.addTextChangedListener(this.textWatcher);
        this.messageList = (ListView) findViewById(R.id.lv_message);
        this.sendButton.setOnClickListener(this);
        this.imageButton.setOnClickListener(this);
        // The adapter gets the peer id and a resend listener tied to this activity.
        this.messageAdapter = new ChatMessageAdapter(this.context, this.messages, this.toUid, new ChatResendListener(this));
        this.messageList.setAdapter(this.messageAdapter);
        this.messageList.setOnTouchListener(new ChatTouchListener(this));
        this.messageList.setOnScrollListener(new HistoryScrollListener());
        // toUid 0, which is also the default when the extra is missing, cancels notification id 2.
        if (this.toUid == 0) {
            this.notificationManager.cancel(2);
        }
    }

    private void sendTextMessage(String text) {
        if (text.equals("")) {
            ToastUtil.showToast(this.context, "");
            return;
        }
        MessageContent messageContent = new MessageContent();
        // Text messages use type 0; sendImageMessage uses 1 and sendNodeMessage uses 3.
        messageContent.setType(0);
        messageContent.setTxt_content(text);
        sendMessage(messageContent);
        this.inputEdit.setText("");
        // After sending, the image button reappears and the send button hides, to match the now
        // empty input.
        this.imageButton.setVisibility(View.VISIBLE);
        this.sendButton.setVisibility(View.GONE);
    }

    public static void resendFailedMessage(ChatActivity activity, long sendTime) {
        activity.resendFailedMessage(sendTime);
    }

    /**
     * Searches from the newest message backwards. The first message matching send_time is copied,
     * removed and sent again, so it reappears at the end with a fresh send_time. If nothing
     * matches, nothing is sent.
     */
    private void resendFailedMessage(long sendTime) {
        for (int size = this.messages.size() - 1; size > -1; size--) {
            if (this.messages.get(size).getSend_time() == sendTime) {
                MessageContent messageContent = new MessageContent(this.messages.get(size));
                this.messages.remove(size);
                sendMessage(messageContent);
                return;
            }
        }
    }

    public static void applyReadReceipt(ChatActivity activity, int readId) {
        activity.applyReadReceipt(readId);
    }

    private void applyReadReceipt(int readId) {
        // MessageReadMarker reports whether any message changed, and the list redraws only in that
        // case.
        if (MessageReadMarker.markReadUpTo(this.messages, readId)) {
            this.messageAdapter.notifyDataSetChanged();
        }
    }

    public static void handleIntentNodeMessage(ChatActivity activity) {
        activity.handleIntentNodeMessage();
    }

    private void handleIntentNodeMessage() {
        if (!this.intentHandled) {
            // The flag is set before the intent is read, so a repeated call cannot send the node
            // card twice.
            this.intentHandled = true;
            if (getIntent().getBooleanExtra("is_send_node", false)) {
                // The node_msg extra is JSON that is parsed into a fresh NodeMsg.
                sendNodeMessage(JsonHelper.parseJsonObject(getIntent().getStringExtra("node_msg"), new NodeMsg()));
            }
        }
    }

    /** Loads older messages when the list is scrolled back to the top. */
    private class HistoryScrollListener implements AbsListView.OnScrollListener {
        public HistoryScrollListener() {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Fires only when scrolling has stopped with the first row visible and more history is
            // expected.
            if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && ChatActivity.this.hasMore) {
                ChatActivity.this.loadHistory();
            }
        }
    }

    public static void loadHistory(ChatActivity activity) {
        activity.loadHistory();
    }

    private void loadHistory() {
        // No request is made while hasMore is false; a loading indicator is shown before each
        // request.
        if (this.hasMore) {
            ToastUtil.showLoading(this.context);
            HashMap params = new HashMap();
            params.put("last_id", this.lastId + "");
            params.put("to_uid", this.toUid + "");
            new ApiServiceImpl(this.context).postUrl(params, "http://shop.example/API/index.php?r=message/history", new MessageListCallback(this));
        }
    }

    public int getToUid() {
        return this.toUid;
    }

    private void sendNodeMessage(NodeMsg nodeMsg) {
        MessageContent messageContent = new MessageContent();
        // The node image travels as file_url, so postMessage sends file_url along with the node
        // fields.
        messageContent.setFile_url(nodeMsg.getNode_img());
        messageContent.setNode_type(nodeMsg.getNode_type());
        messageContent.setType(3);
        messageContent.setNode_price(nodeMsg.getNode_price());
        messageContent.setNode_title(nodeMsg.getNode_title());
        messageContent.setNode_id(nodeMsg.getNode_id());
        sendMessage(messageContent);
    }

    public static void markMessageSent(ChatActivity activity, long sendTime) {
        activity.markMessageSent(sendTime);
    }

    /**
     * Sets send_status to 1 on the newest message with a matching send_time; the list redraws even
     * when nothing matches.
     */
    private void markMessageSent(long sendTime) {
        for (int size = this.messages.size() - 1; size > -1; size--) {
            if (this.messages.get(size).getSend_time() == sendTime) {
                this.messages.get(size).setSend_status(1);
                break;
            }
        }
        this.messageAdapter.notifyDataSetChanged();
    }

    public static void sendImageMessage(ChatActivity activity, String fileUrl) {
        activity.sendImageMessage(fileUrl);
    }

    private void sendImageMessage(String fileUrl) {
        MessageContent messageContent = new MessageContent();
        messageContent.setType(1);
        messageContent.setFile_url(fileUrl);
        sendMessage(messageContent);
    }

    public static void markMessagesRead(ChatActivity activity) {
        activity.markMessagesRead();
    }

    private void markMessagesRead() {
        if (this.active) {
            // Takes the cid of the newest message sent by the peer; it stays 0 when the peer has
            // sent nothing.
            int lastReceivedCid = 0;
            for (int size = this.messages.size() - 1; size > -1; size--) {
                if (this.messages.get(size).getUid() == this.toUid) {
                    lastReceivedCid = this.messages.get(size).getCid();
                    break;
                }
            }
            HashMap params = new HashMap();
            params.put("", lastReceivedCid + "");
            params.put("to_uid", this.toUid + "");
            new ApiServiceImpl(this.context).postUrl(params, "http://shop.example/API/index.php?r=message/readNew", new LastReadCallback(this));
        }
    }

    private void sendMessage(MessageContent messageContent) {
        // A blocked conversation stops here, before any timestamp is set or any network call is
        // made.
        if (this.blockedStatus == 1) {
            ToastUtil.showToast(this.context, "已经被对方拉黑，不能发送消息");
            return;
        }
        NetworkUtil.checkNetwork(this.context);
        // send_time in milliseconds is the lookup key for the later callbacks; created_time is the
        // same moment in whole seconds, e.g. 12345678 ms gives created_time 12345.
        messageContent.setSend_time(System.currentTimeMillis());
        messageContent.setCreated_time((int) (System.currentTimeMillis() / 1000));
        messageContent.setTo_uid(this.toUid);
        messageContent.setUid(this.currentUser.getUid());
        messageContent.setIs_read(0);
        // The request is posted before the message joins the list; SendMessageCallback holds this
        // same object.
        postMessage(messageContent);
        this.messages.add(messageContent);
        this.messageAdapter.notifyDataSetChanged();
        // Scrolls to the last row so the new message is visible.
        this.messageList.setSelection(this.messageList.getCount() - 1);
    }

    private void postMessage(MessageContent messageContent) {
        HashMap params = new HashMap();
        params.put("type", messageContent.getType() + "");
        params.put("to_uid", messageContent.getTo_uid() + "");
        // Only fields that are set are sent: file_url and txt_content when non-null, and the four
        // node fields only when node_id is above 0.
        if (messageContent.getFile_url() != null) {
            params.put("file_url", messageContent.getFile_url());
        }
        if (messageContent.getTxt_content() != null) {
            params.put("txt_content", messageContent.getTxt_content());
        }
        if (messageContent.getNode_id() > 0) {
            params.put("node_id", messageContent.getNode_id() + "");
            params.put("node_title", messageContent.getNode_title() + "");
            params.put("node_price", messageContent.getNode_price() + "");
            params.put("node_type", messageContent.getNode_type() + "");
        }
        new ApiServiceImpl(this.context).postUrl(params, "http://shop.example/API/index.php?r=message/create", new SendMessageCallback(this, messageContent));
    }

    public static void hideKeyboard(ChatActivity activity, View view) {
        activity.hideKeyboard(view);
    }

    private void hideKeyboard(View view) {
        // Hides the keyboard unless the window's soft input mode is SOFT_INPUT_STATE_HIDDEN.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void updateMessageIds(ChatActivity activity, long sendTime, int cid, int createdTime) {
        activity.updateMessageIds(sendTime, cid, createdTime);
    }

    /**
     * Writes the server's cid and created_time into the newest message matching send_time,
     * replacing the local created_time set in sendMessage.
     */
    private void updateMessageIds(long sendTime, int cid, int createdTime) {
        for (int size = this.messages.size() - 1; size > -1; size--) {
            if (this.messages.get(size).getSend_time() == sendTime) {
                this.messages.get(size).setCid(cid);
                this.messages.get(size).setCreated_time(createdTime);
                break;
            }
        }
        this.messageAdapter.notifyDataSetChanged();
    }

    private void uploadImage(String filePath) {
        // The storage key groups files by uid: uid 1234567 gives
        // message/12/1234/message_<seconds>.png, since 1234567/100000 is 12 and 1234567/1000 is
        // 1234.
        String key = "message/" + (this.currentUser.getUid() / 100000) + "/" + (this.currentUser.getUid() / 1000) + "/message_" + (System.currentTimeMillis() / 1000L) + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // Asks for an upload token for that key; the callback receives both the local path and the
        // key.
        new ApiServiceImpl(this.context).getUploadToken(params, new ChatImageUploadCallback(this, filePath, key));
    }

    private void pickImage() {
        // With permission the gallery opens at once; otherwise permission is requested under code
        // 1004, and onRequestPermissionsResult carries on from there.
        if (PermissionChecker.hasCameraPermission(this.context)) {
            PhotoPicker.openGalleryQuick(false, this.context);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{}, 1004);
        }
    }
}
