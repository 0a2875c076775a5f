package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.zentavio.mobile.page.my.UserPetListActivity;

import d.h.a.a.m;

public class PetListRefreshListener implements m.e_2<ListView> {
    public final UserPetListActivity activity;

    public PetListRefreshListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void a(m<ListView> refreshView) {
        // a reloads with false; b reloads with true after stamping the current time.
        activity.loadPets(false);
    }

    @Override
    public void b(m<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // The label is set before loading starts and shows an abbreviated date and time.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadPets(true);
    }
}
