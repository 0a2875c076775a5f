/*
 * First-run screen with a four-page guide pager, four indicator dots and a register button. It
 * also uploads a device log and, for one analytics channel, shows an agreement dialog when the
 * privacy hint is not set. Each resume routes by the stored user: a user with gender 0 goes to
 * profile completion and any other user to the main screen. With no user, only the
 * permission-dialog handling runs. The register button asks for location and then storage
 * permission, one request at a time; once both are held, the login screen opens and this one
 * finishes.
 */
package com.zentavio.mobile.page.common;

import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.AnalyticsConfig;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.auth.LoginActivity;
import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.adapter.WelcomePagerAdapter;
import app.api.ApiServiceImpl;
import app.storage.AppPreferences;
import app.map.search.WelcomeAgreementListener;
import app.map.search.WelcomePageChangeListener;
import app.map.search.WelcomeConfirmListener;
import app.map.search.WelcomeResponseCallback;
import app.util.DeviceInfoUtil;
import app.util.PermissionChecker;
import app.util.ToastUtil;
import app.page.BaseActivity;
import app.widget.dialog.PermissionHintDialog;
import app.widget.dialog.AgreementDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Guide pages in display order, handed to the pager adapter.
     */
    public List<View> guideViews = new ArrayList<>();
    /**
     * Filled in page order, so index i belongs to guide page i.
     */
    public List<ImageView> indicators = new ArrayList<>();

    public TextView registerButton;
    public Context context;

    public ViewPager guidePager;
    public PermissionHintDialog permissionDialog;

    /**
     * Set while a system permission request is pending, and again when a denial shows the
     * permission dialog. This stops the onResume that follows the result from acting on the
     * permission dialog.
     */
    public boolean waitingPermission = false;

    // Entry point for the dialog listeners
    public static void enter(WelcomeActivity activity) {
        activity.checkPermissionsAndEnter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews, because uploadDeviceLog and showChannelDialog both read context.
        context = this;
        setContentView(R.layout.activity_welcome);
        initViews();
        uploadDeviceLog();
        showChannelDialog();
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, so a screen resumed with a user present
        // finishes at once.
        routeByUser();
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        switch (requestCode) {
            // Matches the storage request code used in checkPermissionsAndEnter; the two must stay
            // equal.
            case 1002:
                // On a grant, the check runs again and moves on to the next missing permission or
                // to login.
                if (PermissionChecker.isGranted(results)) {
                    checkPermissionsAndEnter();
                } else {
                    // The rationale call returns false after the user picks "don't ask again", so
                    // neverAsk tells the dialog that the system prompt will not appear again.
                    boolean neverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    showPermissionDialog("", "存储", neverAsk);
                }
                break;

            case PermissionChecker.REQUEST_LOCATION:
                if (PermissionChecker.isGranted(results)) {
                    checkPermissionsAndEnter();
                } else {
                    boolean neverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    showPermissionDialog("", "地理位置", neverAsk);
                }
                break;
        }
    }

    private void routeByUser() {
        UserInfo user = YMApplication.getInstance().getUserInfo();
        // Initialised on every resume, before any later use of preferences in this flow.
        AppPreferences.init(this);

        if (user == null) {
            handleDialogDismissed();
        } else if (user.getGender() == 0) {
            startActivity(new Intent(context, RegInfoActivity.class));
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    private void initViews() {
        registerButton = (TextView) findViewById(R.id.enter_register);
        registerButton.setOnTouchListener(ToastUtil.pressTouchListener);
        registerButton.setOnClickListener(this);

        indicators.add((ImageView) findViewById(R.id.iv_circle_1));
        indicators.add((ImageView) findViewById(R.id.iv_circle_2));
        indicators.add((ImageView) findViewById(R.id.iv_circle_3));
        indicators.add((ImageView) findViewById(R.id.iv_circle_4));

        guidePager = (ViewPager) findViewById(R.id.viewpager);

        LayoutInflater inflater = getLayoutInflater();

        guideViews.add(inflater.inflate(R.layout.yg_item_welcome_adopt, null));
        guideViews.add(inflater.inflate(R.layout.item_welcome_mall, null));
        guideViews.add(inflater.inflate(R.layout.item_welcome_social, null));
        guideViews.add(inflater.inflate(R.layout.item_welcome_service, null));

        guidePager.setAdapter(new WelcomePagerAdapter(guideViews));
        guidePager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    private void checkPermissionsAndEnter() {
        // Location is checked first and storage only once location is held. Each branch returns,
        // so only one system request is pending at a time.
        if (!PermissionChecker.hasLocationPermission(this)) {
            // Set before the request, because the resume that follows the system prompt must only
            // clear it.
            waitingPermission = true;

            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                    PermissionChecker.REQUEST_LOCATION);
            return;
        }

        if (!PermissionChecker.hasStoragePermission(this)) {
            waitingPermission = true;

            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1002);
            return;
        }

        // Reached only when both permissions are held.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    private void showChannelDialog() {
        // The dialog needs both conditions: the privacy hint not yet recorded and the matching
        // analytics channel.
        if (!AppPreferences.getInstance().isPrivacyHint() && AnalyticsConfig.getChannel(context).equals("tecentMarket")){
            new AgreementDialog(context,new WelcomeAgreementListener(this)).show();
        }
    }

    private void uploadDeviceLog() {
        HashMap<String, String> param = new HashMap<>();
        param.put("device", "1");
        param.put("device_id", DeviceInfoUtil.getDeviceId(context));
        param.put("model", DeviceInfoUtil.getModel());
        param.put("system", DeviceInfoUtil.getSystemVersion());
        param.put("channel", AnalyticsConfig.getChannel(context));
        // The upload is sent without waiting, and its response goes to WelcomeResponseCallback.
        new ApiServiceImpl(context).postUrl(param , "http://api.example/API/index.php?r=user/downloadLog", new WelcomeResponseCallback(this));
    }

    /**
     * The first call after a permission request or a denial only clears the flag. Later calls
     * close an open permission dialog and retry the request.
     */
    private void handleDialogDismissed() {
        // Trace: location is denied, so the result handler shows the dialog and sets the flag
        // again. The resume that follows only clears the flag. A later resume, such as returning
        // from settings, dismisses the dialog and asks again.
        if (waitingPermission) {
            waitingPermission = false;
            return;
        }

        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            checkPermissionsAndEnter();
        }
    }

    private void showPermissionDialog(String title, String requirement, boolean neverAsk) {
        // Created once and reused for every later denial.
        if (permissionDialog == null) {
            permissionDialog = new PermissionHintDialog(this, new WelcomeConfirmListener(this));
        }

        // Set so the resume that follows the denial does not dismiss the dialog that was just
        // shown.
        waitingPermission = true;
        permissionDialog.showHint(title, requirement, neverAsk);
    }

    @Override
    public void onClick(View view) {
        // Only the register button is routed to this handler.
        if (view.getId() == R.id.enter_register) {
            checkPermissionsAndEnter();
        }
    }
}
