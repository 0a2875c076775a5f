/*
 * Handles the server's reply to a note delete request. Success and failure both end up as one JSON
 * string in json, and run() then reads that string on the UI thread. onSuccess or onFailure must
 * set json before run() executes, because run() reads only that field.
 */
package app.adapter;

import android.app.Activity;

import app.api.ApiCallback;
import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * 删除记录的回调：成功后在主线程通知页面移除该记录
 */
public class NoteDeleteCallback implements ApiCallback<String>, Runnable {
	public final NoteItemClickListener listener;
	public String json;

	public NoteDeleteCallback(NoteItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String json) {
		this.json = json;
		((Activity) listener.adapter.context).runOnUiThread(this);
	}

	@Override
	public void onFailure(String code, String msg) {
		// The failure is built into the same shape as a server reply, so run() takes its non-1000
		// branch and shows msg. quote() turns msg into an escaped JSON string.
		json = "{\"return_code\":" + code + ",\"return_info\":" + JSONObject.quote(msg) + "}";
		((Activity) listener.adapter.context).runOnUiThread(this);
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getInt("return_code") == 1000) {
				ToastUtil.showToast(listener.adapter.context, "删除成功");
				// The page removes the note only here, after the server has accepted the delete.
				listener.adapter.listener.onDeleteNote(listener.nid);
			} else {
				ToastUtil.showToast(listener.adapter.context, object.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
