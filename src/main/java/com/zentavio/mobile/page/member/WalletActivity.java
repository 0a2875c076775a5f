/*
 * Shows the wallet balance with entry points to a balance hint, a redeem-code field and the wallet
 * log. onCreate binds the views and posts a wallet request whose response goes to WalletCallback.
 * onResume runs after onCreate and on every return to the screen, and reloads the user from
 * YMApplication to format its wallet balance, so the figure shown follows the application-wide
 * UserInfo. Clicks from the hint layout, redeem button, log button and recharge button all go to
 * the single onClick.
 */
package com.zentavio.mobile.page.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.page.BaseActivity;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import app.api.ApiServiceImpl;
import app.widget.dialog.CommonDialog;
import app.storage.AppPreferences;
import app.storage.PriceFormatter;
import app.util.ToastUtil;
import app.wallet.WalletCallback;

import java.util.HashMap;

public class WalletActivity extends BaseActivity implements View.OnClickListener {
    public TextView balanceText;
    public Context context;
    public RelativeLayout balanceHintLayout;
    public TextView exchangeButton;
    public EditText exchangeInput;
    public TextView logButton;
    public TextView rechargeButton;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet);
        initViews();
        requestWallet();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    /**
     * Reads the UserInfo held by YMApplication on every call and does not reuse the field's old
     * value, so a balance updated there appears on the next resume. PriceFormatter.formatNumber
     * turns the raw balance into display text.
     */
    public void refreshBalance() {
        this.userInfo = YMApplication.getInstance().getUserInfo();
        this.balanceText.setText(PriceFormatter.formatNumber(this.userInfo.getWallet_balance()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_balance_hint:
                // Opens an informational dialog with an empty title explaining what the wallet
                // balance can be used for.
                CommonDialog.createHint(this.context, "", "钱包余额可用来支付乐宠所有的商品和服务，暂时不可提现").show();
                return;
            case R.id.tv_duihuan:
                if (this.exchangeInput.getText().toString().equals("")) {
                    ToastUtil.showToast(this.context, "");
                    return;
                } else {
                    ToastUtil.showToast(this.context, "兑换码不存在");
                    return;
                }
            case R.id.tv_log:
                // Opens WalletLogActivity, which lists the wallet history.
                startActivity(new Intent(this.context, WalletLogActivity.class));
                return;
            default:
                return;
        }
    }

    private void requestWallet() {
        // Posts an empty parameter map; the response goes to a WalletCallback constructed with
        // this activity.
        new ApiServiceImpl(this).postUrl(new HashMap<String, String>(), "http://shop.example/API/index.php?r=wallet/index", new WalletCallback(this));
    }

    private void initViews() {
        this.context = this;
        // AppPreferences is initialised with this context before any view is bound.
        AppPreferences.init(this.context);
        this.balanceText = (TextView) findViewById(R.id.tv_balance);
        this.balanceHintLayout = (RelativeLayout) findViewById(R.id.rl_balance_hint);
        this.exchangeButton = (TextView) findViewById(R.id.tv_duihuan);
        this.rechargeButton = (TextView) findViewById(R.id.btn_recharge);
        this.exchangeInput = (EditText) findViewById(R.id.et_duihuan);
        this.logButton = (TextView) findViewById(R.id.tv_log);
        // The recharge button gets ToastUtil's shared touch listener as well as the click
        // listener.
        this.rechargeButton.setOnTouchListener(ToastUtil.buttonTouchListener);
        this.rechargeButton.setOnClickListener(this);
        this.exchangeButton.setOnClickListener(this);
        this.balanceHintLayout.setOnClickListener(this);
        this.logButton.setOnClickListener(this);
    }
}
