/*
 * Returns the tapped address to the screen that started this activity. It stores the address in
 * AppState.selectedAddress, puts its aid in the result intent under "aid" with RESULT_OK, and
 * finishes.
 */
package app.my.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.my.AddressListActivity;

import app.config.AppState;

public class AddressSelectListener implements AdapterView.OnItemClickListener {

    public final AddressListActivity activity;

    public AddressSelectListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of list indices, so row 1 maps to addresses.get(0).
        AppState.selectedAddress = activity.addresses.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("aid", activity.addresses.get(position - 1).getAid());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
