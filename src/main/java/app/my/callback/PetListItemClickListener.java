/*
 * Handles a tap on a pet row in one of three modes set on the activity. When opened from a post,
 * it returns the pet's id, name, gender and avatar as the result and closes. When opened from a
 * note, it passes the pet id to choosePetFor. Otherwise it opens the pet's profile. fromPost is
 * checked before fromNote.
 */
package app.my.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListItemClickListener implements AdapterView.OnItemClickListener {
    public final UserPetListActivity activity;

    public PetListItemClickListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.fromPost) {
            Intent intent = new Intent();
            // position counts one row before the first pet, so position 1 reads pets[0]. Every
            // branch uses the same offset.
            intent.putExtra("pet_id", activity.pets.get(position - 1).getPid());
            intent.putExtra("pet_name", activity.pets.get(position - 1).getPet_name());
            intent.putExtra("pet_gender", activity.pets.get(position - 1).getPet_gender());
            intent.putExtra("pet_avatar", activity.pets.get(position - 1).getPet_avatar());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.fromNote) {
            UserPetListActivity.choosePetFor(activity, activity.pets.get(position - 1).getPid());
        } else {
            IntentNavigator.openPetProfile(activity.context, activity.pets.get(position - 1).getPid());
        }
    }
}
