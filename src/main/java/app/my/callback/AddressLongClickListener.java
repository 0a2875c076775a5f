/*
 * Opens an action sheet with delete and edit items for the long-pressed row. It hands the raw row
 * position to AddressActionListener, which converts it to a list index.
 */
package app.my.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.my.AddressListActivity;

import app.widget.dialog.ActionSheetDialog;

public class AddressLongClickListener implements AdapterView.OnItemLongClickListener {

    public final AddressListActivity activity;

    public AddressLongClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity.context, new AddressActionListener(this, position));
        dialog.addDeleteItem();
        dialog.addEditItem();
        dialog.show();
        // Returning true marks the long press as consumed, so the list does not also deliver a
        // normal click for it.
        return true;
    }
}
