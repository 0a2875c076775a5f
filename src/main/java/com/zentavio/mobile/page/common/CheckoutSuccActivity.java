/*
 * Shows the checkout success layout and hands the tv_close click to CheckoutSuccClickListener,
 * which receives this activity.
 */
package com.zentavio.mobile.page.common;

import android.os.Bundle;

import com.zentavio.mobile.R;

import app.map.search.CheckoutSuccClickListener;
import app.page.BaseActivity;

/**
 * 订单提交成功页：关闭按钮关掉本页
 */
public class CheckoutSuccActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_succ);
        findViewById(R.id.tv_close).setOnClickListener(new CheckoutSuccClickListener(this));
    }
}
