/*
 * Click handler for the feedback screen that starts submission through
 * FeedbackActivity.submitFeedbackFor. It keeps no state apart from the activity.
 */
package app.setting.handlers;

import android.view.View;

import com.zentavio.mobile.page.setting.FeedbackActivity;

public class FeedbackClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackActivity.submitFeedbackFor(activity);
    }
}
