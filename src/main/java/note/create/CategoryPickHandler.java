/*
 * Receives the category chosen in the picker dialog, stores its id on the accounting activity and
 * shows its name in the category field.
 */
package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.widget.dialog.CategoryPicker;

/**
 * 分类选择后的回调
 */
public class CategoryPickHandler implements CategoryPicker.OnPickListener {
	public final AccountBookCreateActivity activity;

	public CategoryPickHandler(AccountBookCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPick(int id, String name) {
		// 记录选中的分类并显示其名称
		activity.categoryId = id;
		activity.categoryText.setText(name);
	}
}
