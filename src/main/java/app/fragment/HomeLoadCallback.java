package app.fragment;

import android.app.Activity;

import com.zentavio.mobile.domain.NoteDetail;
import com.zentavio.mobile.domain.UserPet;

import app.api.ApiCallback;
import app.config.AppState;
import app.util.JsonHelper;

import org.json.JSONObject;

/**
 * 首页的回调：当前狗狗（user_pet）或记录列表（note_list）
 */
public class HomeLoadCallback implements ApiCallback<String>, Runnable {
    public final MainHomeFragment fragment;
    public final boolean isPet;
    public String json;

    public HomeLoadCallback(MainHomeFragment fragment, boolean isPet) {
        this.fragment = fragment;
        this.isPet = isPet;
    }

    @Override
    public void onSuccess(String json) {
        this.json = json;
        ((Activity) fragment.context).runOnUiThread(this);
    }

    @Override
    public void onFailure(String code, String msg) {
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                if (isPet) {
                    showPet(fragment, JsonHelper.parseJsonObject(object.getString("user_pet"), new UserPet()));
                } else {
                    fragment.notes.clear();
                    fragment.notes.addAll(JsonHelper.parseJsonList(object.getString("note_list"), new NoteDetail()));
                    fragment.noteAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    static public void showPet(MainHomeFragment fragment, UserPet pet) {
        AppState.currentPet = pet;
        fragment.petText.setText(pet == null ? "添加狗狗" : pet.getPet_name());
    }
}
