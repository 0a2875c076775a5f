/*
 * Checks the About screen. Its agreement and privacy rows each open the shared web page activity,
 * passing the title or URL as intent extras.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.common.WebCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: the agreement and the privacy policy open in the web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutYouMaoTest {

    @Test
    public void opensAgreementAndPrivacy() {
        AboutYouMaoActivity activity = Robolectric.setupActivity(AboutYouMaoActivity.class);
        activity.findViewById(R.id.rl_agreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebCommonActivity.class.getName(), web.getComponent().getClassName());
        // The agreement is identified by its title extra.
        assertEquals("用户协议", web.getStringExtra("web_title"));
        activity.findViewById(R.id.rl_privacy).performClick();
        // The privacy row is checked by the exact web_url extra it passes.
        assertEquals("http://app.example/index.php/Index/index/privacy", shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));
    }
}
