/*
 * Shows a fixed list of tags for a health or event note so the user can pick one before writing
 * it. initViews reads the note type, loads the matching string array from resources into
 * TagAdapter, and hands taps to NoteTagClickListener. That listener receives this activity and
 * with it the tags array and noteType.
 */
package com.zentavio.mobile.page.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.TagAdapter;
import app.page.BaseActivity;
import note.create.NoteTagClickListener;

public class NoteTagSelectActivity extends BaseActivity {

    public Context context;
    public int noteType;

    public ExpandableHeightListView tagList;
    public TagAdapter tagAdapter;
    public TextView titleView;
    public String[] tags;

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;

        // 获取传过来的值
        Intent intent = getIntent();
        // Defaults to 2. Any type other than 2, not only 3, gets the event tag list.
        noteType = intent.getIntExtra("note_type", 2);
        tagList = (ExpandableHeightListView) findViewById(R.id.lv_duty);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        if (noteType == 2) {
            tags = getResources().getStringArray(R.array.array_note_tag_health);
        } else {
            tags = getResources().getStringArray(R.array.array_note_tag_event);
        }
        tagAdapter = new TagAdapter(this, tags);
        tagList.setExpanded(true);
        tagList.setAdapter(tagAdapter);
        tagList.setOnItemClickListener(new NoteTagClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);
        initViews();
    }

}
