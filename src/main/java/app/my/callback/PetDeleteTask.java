/*
 * Applies a pet delete on the UI thread. After return_code 1000 it clears the stored default pet
 * and refreshes the home note if that fragment exists. It then removes the selected pet from pets
 * and redraws the adapter. Other codes toast return_info.
 */
package app.my.callback;

import app.fragment.MainHomeFragment;
import app.util.ToastUtil;

import com.zentavio.mobile.YMApplication;

import org.json.JSONObject;

public class PetDeleteTask implements Runnable {
    public final PetDeleteCallback owner;
    public final String response;

    public PetDeleteTask(PetDeleteCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("return_code") == 1000) {
                // Any successful delete resets default_pid to 0 and refreshes the home note while
                // it is alive.
                YMApplication.getInstance().getUserInfo().setDefault_pid(0);
                if (MainHomeFragment.instance != null) MainHomeFragment.instance.refreshNote();
                // selectedPosition is the raw list position saved on long-click, and the minus one
                // maps it to the pets index: position 3 removes pets[2]. PetListItemClickListener
                // uses the same offset.
                owner.activity.pets.remove(owner.activity.selectedPosition - 1);
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
