/*
 * Applies the room-load response on the UI thread. It stores the parsed LiveRoom, appends the
 * initial messages, records the last cid for polling, and starts the poll chain once. The
 * response's data field is itself a JSON string and is parsed a second time.
 */
package app.message;

import com.zentavio.mobile.domain.LiveRoom;
import com.zentavio.mobile.domain.MessageLiveRoom;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class LiveRoomSuccessTask implements Runnable {
    public final LiveRoomCallback callback;
    public final String json;

    public LiveRoomSuccessTask(LiveRoomCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            // Any other return_code is ignored without a toast; only the loading indicator is
            // hidden.
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                this.callback.activity.liveRoom = JsonHelper.parseJsonObject(data.getString("live_room"), new LiveRoom());
                if (this.callback.activity.liveRoom == null) {
                    ToastUtil.showToast(this.callback.activity.context, "直播室不存在");
                    this.callback.activity.finish();
                    // Hidden here because the early return skips the shared hideLoading at the
                    // end.
                    ToastUtil.hideLoading();
                    return;
                }

                List<MessageLiveRoom> messages = JsonHelper.parseJsonList(data.getString("message_list"), new MessageLiveRoom());
                if (messages.size() > 0) {
                    this.callback.activity.messages.addAll(messages);
                    this.callback.activity.lastCid = this.callback.activity.messages.get(this.callback.activity.messages.size() - 1).getCid();
                    this.callback.activity.adapter.notifyDataSetChanged();
                    // Selects the last of the new items; for example, 20 messages selects index
                    // 19.
                    this.callback.activity.messageList.setSelection(messages.size() - 1);
                }

                // This guard stops a repeated load from starting a second poll chain.
                if (!this.callback.activity.loaded) {
                    this.callback.activity.loaded = true;
                    LiveRoomActivity.startPolling(this.callback.activity);
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast(this.callback.activity.context, "数据获取失败");
        }

        ToastUtil.hideLoading();
    }
}
