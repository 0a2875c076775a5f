/*
 * Parses the note save response on the UI thread. A return_code of 1000 refreshes the home
 * fragment's notes when it exists, shows a toast and closes the screen; other codes show
 * return_info, and any parse error shows a retry toast.
 */
package note.create;

import app.fragment.MainHomeFragment;
import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * 保存成功的异步任务
 */
public class NoteSaveResultTask implements Runnable {
	public final NoteCreateCallback holder;
	public final String json;

	public NoteSaveResultTask(NoteCreateCallback holder, String json) {
		this.holder = holder;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getInt("return_code") == 1000) {
				if (MainHomeFragment.instance != null) {
					MainHomeFragment.instance.refreshNote();
				}

				// A positive noteId marks an edit of an existing note, which changes the toast
				// text.
				if (holder.activity.noteId > 0) {
					if (MainHomeFragment.instance != null) {
						MainHomeFragment.instance.refreshNote();
					}

					ToastUtil.show(holder.activity.context, "修改成功");
				} else {
					ToastUtil.show(holder.activity.context, "记录成功");
				}

				holder.activity.finish();
			} else {
				ToastUtil.show(holder.activity.context, object.getString("return_info"));
			}
		} catch (Exception e) {
			ToastUtil.show(holder.activity.context, "提交失败，请重试");
		}
	}
}
