/*
 * Shows a chooser of note kinds and, on a tap, opens the matching creation screen and then closes
 * itself. initViews makes this activity the click listener for every option and for the
 * surrounding container. onClick maps the tapped view id to a target activity, plus an optional
 * note_type extra.
 */
package com.zentavio.mobile.page.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentavio.mobile.R;

import app.page.BaseActivity;
import app.util.ToastUtil;

public class NoteCreateChooseActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;
        // The container has no case in onClick, so a tap on it reaches only the trailing finish
        // and dismisses the chooser.
        findViewById(R.id.rl_container).setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
        findViewById(R.id.ll_health).setOnClickListener(this);
        findViewById(R.id.ll_event).setOnClickListener(this);
        findViewById(R.id.ll_money).setOnClickListener(this);
        findViewById(R.id.ll_weight).setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create_choose);
        initViews();
        ToastUtil.setStatusBarColor(this, "#f5fafafa", true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Picture and video both open NoteCreateActivity with no note_type extra, so that screen
        // falls back to whatever default it reads.
        case R.id.ll_pic:
            startActivity(new Intent(context, NoteCreateActivity.class));
            break;
        case R.id.ll_video:
            startActivity(new Intent(context, NoteCreateActivity.class));
            break;
        // Types 2 and 3 go through NoteTagSelectActivity first so a tag can be picked. Types 4 and
        // 1 open the editor directly.
        case R.id.ll_health:
            startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type",
                    2));
            break;
        case R.id.ll_event:
            startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type",
                    3));
            break;
        case R.id.ll_money:
            startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type",
                    4));
            break;
        case R.id.ll_weight:
            startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type",
                    1));
            break;
        }
        // Runs after every id, handled or not, so the chooser never stays on the back stack once
        // something is tapped.
        finish();
    }

}
