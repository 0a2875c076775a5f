package app.my.callback;

import app.fragment.MainHomeFragment;
import app.util.ToastUtil;

import com.zentavio.mobile.YMApplication;

import org.json.JSONObject;

public class PetDefaultSetTask implements Runnable {
    public final PetDefaultSetCallback owner;
    public final String response;

    public PetDefaultSetTask(PetDefaultSetCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("return_code") == 1000) {
                // owner.pid is stored as default_pid unchanged. The home note, while alive,
                // refreshes before this screen finishes; non-1000 codes keep the screen open and
                // show return_info.
                YMApplication.getInstance().getUserInfo().setDefault_pid(owner.pid);
                if (MainHomeFragment.instance != null) MainHomeFragment.instance.refreshNote();
                owner.activity.finish();
            } else {
                ToastUtil.show(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
