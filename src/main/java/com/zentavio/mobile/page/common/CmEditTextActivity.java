/*
 * Reusable one-field text editor configured entirely by intent extras. iname and idvalue give the
 * id parameter and its value, cname names the content parameter, url is the endpoint, and ptitle,
 * hint and dcvalue set the title, hint and starting text. The submit click goes to
 * EditTextSubmitClickListener. The static submitContent posts the two parameters, and
 * EditTextSubmitCallback handles the response.
 */
package com.zentavio.mobile.page.common;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.api.ApiServiceImpl;
import app.map.search.EditTextSubmitCallback;
import app.map.search.EditTextSubmitClickListener;
import app.page.BaseActivity;

import java.util.HashMap;

/**
 * 编辑一项文字：提交 {iname: idvalue, cname: 内容} 到 url，成功后返回 content
 */
public class CmEditTextActivity extends BaseActivity {

    public EditText contentEdit;
    public TextView titleView;

    public String iName, cName, url;
    public int idValue;

    /*供回调调用：提交内容*/
    public static void submitContent(CmEditTextActivity activity) {
        // For example, iname "pid", idvalue 12, cname "title" and text "abc" post {pid: "12",
        // title: "abc"}. If iName equals cName, the content replaces the id in the map.
        HashMap<String, String> params = new HashMap<>();
        params.put(activity.iName, String.valueOf(activity.idValue));
        params.put(activity.cName, activity.contentEdit.getText().toString());
        new ApiServiceImpl(activity.context).postUrl(params, activity.url, new EditTextSubmitCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_edit_text);

        iName = getIntent().getStringExtra("iname");
        // A missing idvalue defaults to 0, and submitContent then sends it as "0".
        idValue = getIntent().getIntExtra("idvalue", 0);
        cName = getIntent().getStringExtra("cname");
        url = getIntent().getStringExtra("url");

        titleView = (TextView) findViewById(R.id.tv_page_title);
        titleView.setText(getIntent().getStringExtra("ptitle"));
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.setHint(getIntent().getStringExtra("hint"));
        contentEdit.setText(getIntent().getStringExtra("dcvalue"));

        findViewById(R.id.btn_submit).setOnClickListener(new EditTextSubmitClickListener(this));
    }
}
