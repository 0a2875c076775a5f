/*
 * Closes the order-submitted success screen when the attached view is clicked, by finishing the
 * activity this listener was built with.
 */
package app.map.search;

import android.view.View;

import com.zentavio.mobile.page.common.CheckoutSuccActivity;

/**
 * 订单提交成功页关闭监听
 */
public class CheckoutSuccClickListener implements View.OnClickListener {
    public final CheckoutSuccActivity activity;

    public CheckoutSuccClickListener(CheckoutSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
