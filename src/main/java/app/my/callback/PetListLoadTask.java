/*
 * Parses one pet-list response on the UI thread and merges it into the activity. With return_code
 * 1000, the data string is parsed again and its user_pet_list is decoded into UserPet objects,
 * which are appended to pets. An empty page switches to the empty view only when no pets are
 * loaded yet. Other codes toast return_info.
 */
package app.my.callback;

import android.view.View;

import app.util.JsonHelper;
import app.util.ToastUtil;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserPet;

import java.util.List;

import org.json.JSONObject;

public class PetListLoadTask implements Runnable {
    public final PetListLoadCallback owner;
    public final String response;

    public PetListLoadTask(PetListLoadCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("return_code") == 1000) {
                // data arrives as a JSON string nested inside the response, hence the second
                // parse.
                JSONObject data = new JSONObject(obj.getString("data"));
                List<UserPet> list = JsonHelper.parseJsonList(
                        data.getString("user_pet_list"), new UserPet());
                if (list.size() > 0) {
                    owner.activity.emptyView.setVisibility(View.GONE);
                    owner.activity.listView.setVisibility(View.VISIBLE);
                    // addAll appends, so pets keeps whatever it already held; a page of 3 added to
                    // 5 gives 8 rows.
                    owner.activity.pets.addAll(list);
                    owner.activity.adapter.notifyDataSetChanged();
                } else if (owner.activity.pets.size() == 0) {
                    owner.activity.emptyView.setVisibility(View.VISIBLE);
                    owner.activity.listView.setVisibility(View.GONE);
                    // The empty text differs depending on whether the listed user is the viewer.
                    if (owner.activity.targetUid == owner.activity.currentUid) {
                        owner.activity.emptyView.show(R.drawable.icon_empty_list, "还没有添加狗狗");
                    } else {
                        owner.activity.emptyView.show(R.drawable.icon_empty_list, "没有狗咪");
                    }
                }
            } else {
                ToastUtil.show(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This call sits outside the try, so the pull-to-refresh indicator stops even after a
        // parse exception.
        owner.activity.listView.onRefreshComplete();
    }
}
