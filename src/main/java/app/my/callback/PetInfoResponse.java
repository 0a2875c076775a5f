/*
 * Loads the pet profile on the UI thread. With return_code 1000 the parsed user_pet becomes
 * activity.pet, its name fills nameText, and pets is reset to hold only that pet before the
 * adapter refreshes; other codes toast return_info.
 */
package app.my.callback;

import com.zentavio.mobile.domain.UserPet;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class PetInfoResponse implements Runnable {

    public final PetInfoCallback owner;
    public final String json;

    public PetInfoResponse(PetInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // A parse failure is swallowed and leaves the previous pet on screen.
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                owner.activity.pet = JsonHelper.parseJsonObject(data.getString("user_pet"), new UserPet());
                owner.activity.nameText.setText(owner.activity.pet.getPet_name());
                // Clearing first keeps pets at one entry however often the info is fetched.
                owner.activity.pets.clear();
                owner.activity.pets.add(owner.activity.pet);
                owner.activity.petAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
