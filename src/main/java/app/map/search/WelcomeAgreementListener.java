/*
 * Handles the user agreement dialog on the welcome screen. Agreeing stores the privacy-hint flag
 * as true in app preferences, and refusing finishes the welcome activity.
 */
package app.map.search;

import com.zentavio.mobile.page.common.WelcomeActivity;

import app.storage.AppPreferences;
import app.widget.dialog.AgreementDialog;

/**
 * 用户协议弹框监听,同意时将标志置为true,拒绝退出程序
 */
public class WelcomeAgreementListener implements AgreementDialog.AgreementListener {
    public final WelcomeActivity activity;

    public WelcomeAgreementListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        AppPreferences.getInstance().setPrivacyHint(true);
    }

    @Override
    public void onRefuse() {
        activity.finish();
    }
}
