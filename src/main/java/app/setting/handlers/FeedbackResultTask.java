/*
 * Acts on the decoded feedback reply on the UI thread.
 */
package app.setting.handlers;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.SimpleReturn;

import app.util.ToastUtil;

public class FeedbackResultTask implements Runnable {

    public final FeedbackCallback callback;
    public final SimpleReturn response;

    public FeedbackResultTask(FeedbackCallback callback, SimpleReturn response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Only return_code 1000 counts as success: it toasts the feedback_success string and
        // closes the screen. Any other code keeps the screen open and toasts the server's
        // return_info.
        if (response.getReturn_code() == 1000) {
            ToastUtil.showToast(callback.activity.context, R.string.feedback_success);
            callback.activity.finish();
        } else {
            ToastUtil.showToast(callback.activity.context, response.getReturn_info());
        }
    }
}
