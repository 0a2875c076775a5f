/*
 * Opens an action sheet with a cancel button and the edit/delete items when a record row is
 * long-pressed. It passes the row position to the action callback.
 */
package app.accountbook;

import android.view.View;
import android.widget.AdapterView;

import app.widget.dialog.ActionSheetDialog;

public class AccountBookItemLongClickListener implements AdapterView.OnItemLongClickListener {

	public final AccountBookFragment fragment;

	public AccountBookItemLongClickListener(AccountBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ActionSheetDialog dialog = new ActionSheetDialog(fragment.context,
				new AccountBookItemActionCallback(this, position));
		dialog.addCancelButton();
		dialog.addActionItems();
		dialog.show();
		// Returning false reports the long click as not consumed.
		return false;
	}

}
