/*
 * One instance serves both the edit and the delete button of a row and tells them apart by view
 * id. Edit goes straight to the page's listener. Any other id posts a delete for nid and gives the
 * reply to NoteDeleteCallback.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.R;

import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;

import java.util.HashMap;

/**
 * 记录行的编辑、删除按钮
 */
public class NoteItemClickListener implements View.OnClickListener {
	public final NoteSortAdapter adapter;
	public final int nid;

	public NoteItemClickListener(NoteSortAdapter adapter, int nid) {
		this.adapter = adapter;
		this.nid = nid;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_edit) {
			adapter.listener.onEditNote(nid);
		} else {
			// 先请求删除，成功后再通知页面移除
			HashMap<String, String> params = new HashMap<String, String>();
			// The nid is sent as decimal text; for example, 42 becomes "42".
			params.put("nid", nid + "");
			new ApiServiceImpl(adapter.context).postUrl(params, ApiEndpoints.noteDelete,
					new NoteDeleteCallback(this));
		}
	}
}
