/*
 * Interprets a submission response on the UI thread. With return_code 1000, the edit activity
 * returns the submitted text to its caller as a result and closes. Any other code shows the
 * server's return_info.
 */
package app.map.search;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 提交内容成功Runnable
 */
public class EditTextSubmitSuccessRunnable implements Runnable {
    public final EditTextSubmitCallback owner;
    public final String json;

    public EditTextSubmitSuccessRunnable(EditTextSubmitCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse failures show a message and keep the screen open.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int return_code = jsonObject.getInt("return_code");
            if (return_code == 1000) {
                // 提交成功
                ToastUtil.show(owner.activity.context, "提交成功");
                Intent intent = new Intent();
                // The text is read from the edit box again at this point, so the caller receives
                // whatever the field holds when the response is handled, under the content extra.
                intent.putExtra("content", owner.activity.contentEdit.getText().toString());
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.show(owner.activity.context, "提交失败");
        }
    }
}
