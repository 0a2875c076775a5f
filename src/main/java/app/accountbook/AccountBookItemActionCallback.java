/*
 * Handles the edit and delete choices of the action sheet for one long-pressed record row, picking
 * the record out of the fragment's list by the stored position.
 */
package app.accountbook;

import android.content.Intent;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.widget.dialog.ActionSheetDialog;
import app.config.AppState;

public class AccountBookItemActionCallback implements ActionSheetDialog.ActionListener {

    public final AccountBookItemLongClickListener listener;
    public final int position;

    public AccountBookItemActionCallback(
            AccountBookItemLongClickListener listener,
            int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onEdit() {
        // The record is shared through AppState, and its aid goes as an intent extra, before the
        // edit screen opens.
        AppState.currentAccount = listener.fragment.accounts.get(position);
        listener.fragment.startActivity(
                new Intent(listener.fragment.context,
                        AccountBookCreateActivity.class)
                .putExtra("aid", listener.fragment.accounts.get(position).getAid()));
    }

    @Override
    public void onDelete() {
        // This goes through a confirmation dialog first; the delete request is only sent once that
        // dialog is confirmed.
        AccountBookFragment.promptDelete(
                listener.fragment,
                listener.fragment.accounts.get(position).getAid(),
                position);
    }

}
