/*
 * Parses the save response on the UI thread. A return_code of 1000 refreshes the home fragment
 * when it exists and closes the entry screen, while any other code shows the server's return_info
 * text.
 */
package note.create;

import app.fragment.MainHomeFragment;
import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * 保存成功的异步任务
 */
public class AccountBookSaveTask implements Runnable {
	public final AccountBookSaveCallback handler;
	public final String json;

	public AccountBookSaveTask(AccountBookSaveCallback handler, String json) {
		this.handler = handler;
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

				// A positive recordId means an existing record was edited, so the toast says
				// modified instead of recorded.
				if (handler.activity.recordId > 0) {
					ToastUtil.show(handler.activity.context, "修改成功");
				} else {
					ToastUtil.show(handler.activity.context, "记账成功");
				}

				if (MainHomeFragment.instance != null) {
					MainHomeFragment.instance.refreshAccount();
				}

				handler.activity.hideKeyboard();
				handler.activity.finish();
			} else {
				ToastUtil
						.show(handler.activity.context, object.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
