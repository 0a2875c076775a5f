/*
 * Turns prices into display text, dropping a fractional part that is all zeros, and picks between
 * a base price and a role price by the current user's customer role type. formatYuan adds a ￥
 * prefix and formatNumber does not. formatPrice picks the price and then formats it in one step.
 */
package app.storage;

import com.zentavio.mobile.YMApplication;

import java.math.BigDecimal;

public class PriceFormatter {

    /**
     * 格式化价格，去掉小数部分为0时的小数
     */
    public static String formatYuan(double origin) {
        String unit = "￥";
        // The plain text is "12.0" for 12, which is shown as "￥12"; 12.5 stays "￥12.5".
        String priceStr = BigDecimal.valueOf(origin).toPlainString();
        String[] strings = priceStr.split("\\.");
        if (strings.length > 1) {
            // toPlainString never uses exponent form, so a large value such as 1e7 comes out as
            // "10000000" with no dot and takes the last branch.
            double decimals = Double.valueOf(strings[1]);
            if (decimals == 0) {
                return unit + strings[0];
            } else {
                return unit + priceStr;
            }
        } else {
            return unit + priceStr;
        }
    }

    public static String formatNumber(double origin) {
        String priceStr = BigDecimal.valueOf(origin).toPlainString();
        String[] strings = priceStr.split("\\.");
        if (strings.length > 1) {
            double decimals = Double.valueOf(strings[1]);
            if (decimals == 0) {
                return "" + strings[0];
            } else {
                return "" + priceStr;
            }
        } else {
            return "" + priceStr;
        }
    }

    public static double pickPrice(double basePrice, double rolePrice) {
        // Role type 1 selects rolePrice; any other value selects basePrice. YMApplication must
        // already hold non-null user info.
        return (YMApplication.getInstance().getUserInfo().getCustomer_role_type() == 1) ? rolePrice : basePrice;
    }

    public static String formatPrice(double basePrice, double rolePrice) {
        double orderPrice = (YMApplication.getInstance().getUserInfo().getCustomer_role_type() == 1) ? rolePrice : basePrice;
        String priceText = BigDecimal.valueOf(orderPrice).toPlainString();
        String[] segments = priceText.split("\\.");
        if (segments.length > 1) {
            double fraction = Double.valueOf(segments[1]);
            if (fraction == 0) {
                priceText = segments[0];
            }
        }
        return priceText;
    }
}
