/*
 * Handles the two actions of the address long-press sheet. Delete records the row's list index on
 * the activity and starts the delete request, and the delete response later removes that same
 * index. Edit publishes the chosen address through AppState and opens the update screen.
 */
package app.my.callback;

import android.content.Intent;

import com.zentavio.mobile.page.my.AddressListActivity;
import com.zentavio.mobile.page.my.AddressUpdateActivity;

import app.config.AppState;
import app.widget.dialog.ActionSheetDialog.ActionListener;

public class AddressActionListener implements ActionListener {

    public final AddressLongClickListener owner;
    /**
     * Raw adapter row position, one ahead of the list index, so row 1 refers to addresses.get(0).
     */
    public final int position;

    public AddressActionListener(AddressLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDelete() {
        // Must be set before deleteAddressById, because AddressDeleteResponse removes the entry at
        // selectedPosition when the server confirms the delete.
        owner.activity.selectedPosition = position - 1;
        AddressListActivity.deleteAddressById(owner.activity, owner.activity.addresses.get(position - 1).getAid());
    }

    @Override
    public void onEdit() {
        AppState.currentAddress = owner.activity.addresses.get(position - 1);
        owner.activity.startActivity(new Intent(owner.activity.context, AddressUpdateActivity.class));
    }
}
