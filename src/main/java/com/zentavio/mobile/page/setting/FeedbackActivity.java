/*
 * Collects feedback text and posts it to the server. Tapping send reaches FeedbackClickListener,
 * which calls submitFeedbackFor because submitFeedback is private. submitFeedback reads the input
 * and stops with a toast when it is empty. Otherwise it posts the text as fb_content through
 * postWithDialog, and FeedbackCallback handles the reply.
 */
package com.zentavio.mobile.page.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.setting.handlers.FeedbackCallback;
import app.setting.handlers.FeedbackClickListener;
import app.util.ToastUtil;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity {

    public EditText feedbackInput;
    public Context context;
    public TextView sendButton;

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;

        sendButton = (TextView) findViewById(R.id.btn_send);
        // 设置状态
        sendButton.setOnTouchListener(ToastUtil.touchListener);
        sendButton.setOnClickListener(new FeedbackClickListener(this));

        feedbackInput = (EditText) findViewById(R.id.et_feedback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_activity_feedback);
        initViews();
    }

    private void submitFeedback() {
        String feedbackContent = feedbackInput.getText().toString();
        // Only text that is exactly empty is stopped here. Input made only of spaces is still
        // posted.
        if (feedbackContent.equals("")) {
            ToastUtil.showToast(context, R.string.feedback_not_empty);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fb_content", feedbackContent);
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postWithDialog(params, "http://service.example/API/index.php?r=setting/feedback", new FeedbackCallback(this));
    }
    
    /**
     * Static entry point for the click listener, which cannot call the private submitFeedback
     * directly.
     */
    static public void submitFeedbackFor(FeedbackActivity activity){
        activity.submitFeedback();
    }
}
