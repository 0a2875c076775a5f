/*
 * Reacts to a tap on any address row by reloading the whole address list through
 * AddressListActivity.refreshAddresses; the tapped position and id are not used.
 */
package app.my.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.my.AddressListActivity;

public class AddressItemClickListener implements AdapterView.OnItemClickListener {

    public final AddressListActivity activity;

    public AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressListActivity.refreshAddresses(activity);
    }
}
