/*
 * Starts CmEditTextActivity the way its callers do. The extras give the id field name and value,
 * the field to edit with its current value, the URL to post to, and the page title. An empty value
 * shows a toast and the page stays open. A non-empty value is posted, saved on the backend user
 * under the given field name, and returned in the result as "content".
 */
package com.zentavio.mobile.page.common;

import static com.zentavio.mobile.page.common.CommonPagesTest.result;
import static com.zentavio.mobile.page.common.CommonPagesTest.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentavio.mobile.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import support.TestApp;

/** One text value posted to the URL the caller gives; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class CmEditTextTest {

    @Test
    public void editText() {
        Map<String, Object> user = TestApp.signIn("13800000903");
        // iname and idvalue identify the record, cname names the field to update, and dcvalue
        // prefills the editor.
        CmEditTextActivity page = start(CmEditTextActivity.class, new Intent().putExtra("iname", "uid")
                .putExtra("idvalue", (int) user.get("uid")).putExtra("cname", "signature").putExtra("dcvalue", "旧签名")
                .putExtra("url", "http://app.example/API/index.php?r=userInfo/update").putExtra("ptitle", "个性签名"));
        assertEquals("旧签名", page.contentEdit.getText().toString());
        page.contentEdit.setText("");
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());
        page.contentEdit.setText("新签名");
        page.findViewById(R.id.btn_submit).performClick();
        // result waits for the page to finish and requires RESULT_OK before reading "content".
        assertEquals("新签名", result(page).getStringExtra("content"));
        assertEquals("新签名", user.get("signature"));
    }
}
