/*
 * Connects the account book screen's image grid to AccountBookCreateActivity: the grid adapter
 * calls this listener for taps, and both callbacks forward to the activity's static handlers along
 * with the activity held since construction.
 */
package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.adapter.ImageGridAdapter;

/**
 * 图片的点击处理器
 */
public class AccountBookImageGridListener implements ImageGridAdapter.ImageGridListener {
	public final AccountBookCreateActivity activity;

	public AccountBookImageGridListener(AccountBookCreateActivity activity) {
		this.activity = activity;
	}

	/**
	 * pos is passed through unchanged to onImageClick; the add button goes to onAddImageClick
	 * instead.
	 */
	@Override
	public void onItemClick(int pos) {
		AccountBookCreateActivity.onImageClick(activity, pos);
	}

	@Override
	public void onAddClick() {
		AccountBookCreateActivity.onAddImageClick(activity);
	}
}
