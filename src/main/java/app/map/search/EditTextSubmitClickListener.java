/*
 * Handles the submit button on the edit-text screen: empty input is refused with a toast, and
 * anything else is handed to CmEditTextActivity.submitContent.
 */
package app.map.search;

import android.view.View;

import com.zentavio.mobile.page.common.CmEditTextActivity;

import app.util.ToastUtil;

/**
 * 提交按钮按下监听
 */
public class EditTextSubmitClickListener implements View.OnClickListener {
    public final CmEditTextActivity activity;

    public EditTextSubmitClickListener(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 检查提交内容
        if (activity.contentEdit.getText().toString().equals("")) {
            ToastUtil.show(activity.context, "提交内容不能为空");
            return;
        }
        CmEditTextActivity.submitContent(activity);
    }
}
