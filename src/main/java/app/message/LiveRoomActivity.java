/*
 * Runs the live-room chat screen. onCreate sets up the views and, unless initViews already
 * finished the activity, requests the room; LiveRoomCallback then fills the message list and
 * starts polling. Polling is a chain: fetchNewMessages posts last_cid, and the poll callbacks
 * schedule another fetch ten seconds later until onDestroy sets loaded to false. Sending builds a
 * MessageLiveRoom, stamps it with the user and room in submitMessage, and posts it;
 * MessageSendCallback appends it on success. Every callback reaches the UI through the public
 * fields here.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.LiveRoom;
import com.zentavio.mobile.domain.MessageLiveRoom;
import com.zentavio.mobile.domain.UserInfo;

import app.adapter.LiveRoomAdapter;
import app.api.ApiServiceImpl;
import app.util.NetworkUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveRoomActivity extends Activity implements View.OnClickListener {

    public LiveRoom liveRoom;
    public int liveRoomId;
    public String toNickname;
    /**
     * Backing list shared with adapter; callbacks append to it and then call notifyDataSetChanged.
     */
    public List<MessageLiveRoom> messages = new ArrayList<>();
    public LiveRoomAdapter adapter;
    public UserInfo currentUser;
    /**
     * cid of the newest known message, sent as last_cid on each poll; the load, poll and send
     * callbacks all set it.
     */
    public int lastCid;
    public Context context;
    public EditText inputEdit;
    public TextView sendView;
    public ListView messageList;
    /**
     * Set true by the first successful room load, which starts polling. fetchNewMessages returns
     * early while it is false, so clearing it in onDestroy ends the poll chain.
     */
    public boolean loaded = false;
    /**
     * Static reference to the running instance, set in initViews and cleared in onDestroy.
     */
    public static LiveRoomActivity current;

    /**
     * Built during field initialisation, before onCreate; it only reads inputEdit when text
     * changes, by which time initViews has assigned it.
     */
    public TextWatcher inputWatcher = new InputLengthWatcher(this);

    /**
     * Static bridge that lets HideKeyboardTouchListener reach the private hideSoftInput.
     */
    public static void hideKeyboard(LiveRoomActivity activity, View v) {
        activity.hideSoftInput(v);
    }

    private void loadLiveRoom() {
        // The loading indicator shown here is hidden by LiveRoomSuccessTask or LiveRoomErrorTask.
        ToastUtil.showLoading(this.context);

        HashMap<String, String> params = new HashMap<>();
        params.put("lid", this.liveRoomId + "");
        ApiServiceImpl service = new ApiServiceImpl(this.context);
        service.postUrl(params, "http://shop.example/API/index.php?r=liveRoom/index", new LiveRoomCallback(this));
    }

    private void initViews() {
        // Must come first, because the toasts and API calls below and every callback read context.
        this.context = this;
        current = this;
        ToastUtil.setStatusBarColor(this, "#333333", false);

        this.currentUser = YMApplication.getInstance().getUserInfo();
        this.liveRoomId = getIntent().getIntExtra("lid", 0);
        this.toNickname = getIntent().getStringExtra("to_nickname");

        // A room id equal to the user's own uid closes the screen; onCreate then sees isFinishing
        // and skips the room request.
        if (this.liveRoomId == this.currentUser.getUid()) {
            ToastUtil.showToast(this.context, "直播室不存在");
            finish();
            return;
        }

        this.inputEdit = (EditText) findViewById(R.id.et_content);
        this.sendView = (TextView) findViewById(R.id.tv_send);
        this.inputEdit.addTextChangedListener(this.inputWatcher);
        this.messageList = (ListView) findViewById(R.id.lv_message);

        this.sendView.setOnClickListener(this);

        this.adapter = new LiveRoomAdapter(this.context, this.messages);
        this.messageList.setAdapter(this.adapter);
        this.messageList.setOnTouchListener(new HideKeyboardTouchListener(this));
    }

    // 返回
    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the send view is registered, so tv_send is the one case handled.
        switch (v.getId()) {
            case R.id.tv_send:
                sendText(this.inputEdit.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);

        initViews();
        // initViews may have called finish(); without this check the room would still be
        // requested.
        if (isFinishing()) {
            return;
        }
        loadLiveRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.loaded = false;
        current = null;
    }

    /**
     * Static entry point the poll tasks use to reach the private fetchNewMessages.
     */
    public static void startPolling(LiveRoomActivity activity) {
        activity.fetchNewMessages();
    }

    private void fetchNewMessages() {
        // Ends the ten-second chain once onDestroy clears loaded. It also blocks polling before
        // the first load succeeds.
        if (!this.loaded) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("last_cid", this.lastCid + "");
        params.put("lid", this.liveRoomId + "");
        ApiServiceImpl service = new ApiServiceImpl(this.context);
        service.postUrl(params, "http://shop.example/API/index.php?r=liveRoom/messageRefresh", new MessagePollCallback(this));
    }

    private void sendMessage(MessageLiveRoom room) {
        ToastUtil.showLoading(context, "发送中...");

        HashMap<String, String> params = new HashMap<>();
        params.put("type", room.getType() + "");
        params.put("lid", room.getLid() + "");
        // Optional fields are sent only when present: file_url and txt_content when non-null, and
        // the four node_* fields only when node_id is positive.
        if (room.getFile_url() != null) {
            params.put("file_url", room.getFile_url());
        }
        if (room.getTxt_content() != null) {
            params.put("txt_content", room.getTxt_content());
        }
        if (room.getNode_id() > 0) {
            params.put("node_id", room.getNode_id() + "");
            params.put("node_title", room.getNode_title() + "");
            params.put("node_price", room.getNode_price() + "");
            params.put("node_type", room.getNode_type() + "");
        }

        ApiServiceImpl service = new ApiServiceImpl(this.context);
        // The room object goes to the callback so that this same instance is appended to messages
        // on success.
        service.postUrl(params, "http://shop.example/API/index.php?r=liveRoom/messageCreate", new MessageSendCallback(this, room));
    }

    private void sendText(String content) {
        // Only an exactly empty string is rejected; whitespace-only text is sent.
        if (content.equals("")) {
            ToastUtil.showToast(this.context, "请输入内容");
        } else {
            MessageLiveRoom room = new MessageLiveRoom();
            room.setType(0);
            room.setTxt_content(content);
            submitMessage(room);
            // Cleared as soon as submitMessage returns, before any reply arrives.
            this.inputEdit.setText("");
        }
    }

    private void submitMessage(MessageLiveRoom room) {
        if (!NetworkUtil.isNetworkAvailable(this.context)) {
            ToastUtil.showToast(this.context, "您的手机未联网，请检查");
            return;
        }

        // send_time is in milliseconds while created_time is whole seconds; for example, 5500 ms
        // gives 5.
        room.setSend_time(System.currentTimeMillis());
        room.setCreated_time((int) (System.currentTimeMillis() / 1000));
        room.setUid(this.currentUser.getUid());
        room.setNickname(this.currentUser.getNickname());
        room.setLid(this.liveRoomId);
        sendMessage(room);
    }

    private void hideSoftInput(View v) {
        // Skips the call when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
