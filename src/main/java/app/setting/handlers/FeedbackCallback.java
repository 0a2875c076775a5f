/*
 * Receives the feedback submission result, already decoded as SimpleReturn, and moves it to the
 * feedback screen's UI thread. A reply goes to FeedbackResultTask, and a failure passes its error
 * message to FeedbackErrorTask.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.setting.FeedbackActivity;

public class FeedbackCallback implements ApiCallback<SimpleReturn> {

    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn response) {
        activity.runOnUiThread(new FeedbackResultTask(this, response));
    }

    @Override
    public void onFailure(String statuCode, String errMsg) {
        activity.runOnUiThread(new FeedbackErrorTask(this, errMsg));
    }
}
