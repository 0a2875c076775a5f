/*
 * Makes a span of text clickable so that a tap opens its url in an in-app web page through
 * IntentNavigator.openWebPage, titled according to which address was tapped.
 */
package app.storage;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.IntentNavigator;

public class AgreementLinkSpan extends ClickableSpan {
    public String url;
    public Context context;

    public AgreementLinkSpan(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The user agreement and privacy policy addresses get fixed page titles, and any other
        // address opens with an empty title; url must be non-null because equals is called on it.
        if (url.equals("http://shop.example/index.php/Index/mobile/agreement")) {
            IntentNavigator.openWebPage(context, "用户协议", "http://shop.example/index.php/Index/mobile/agreement");
        } else if (url.equals("http://shop.example/index.php/Index/index/privacy")) {
            IntentNavigator.openWebPage(context, "隐私政策", "http://shop.example/index.php/Index/index/privacy");
        } else {
            IntentNavigator.openWebPage(context, "", url);
        }
    }
}
