/*
 * Reports a failed family member request on the pet family screen: it shows the error message as a
 * toast and stops the list's pull-to-refresh, using the activity given at construction.
 */
package note.create;

import app.util.ToastUtil;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetOwnerErrorTask implements Runnable {
    public final UserPetFamilyActivity activity;
    public final String message;
    
    public PetOwnerErrorTask(UserPetFamilyActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Posted through runOnUiThread by the family callbacks: the toast and onRefreshComplete
        // run on the UI thread; members stay unchanged.
        ToastUtil.showToast(activity.context, message);
        activity.listView.onRefreshComplete();
    }
}
