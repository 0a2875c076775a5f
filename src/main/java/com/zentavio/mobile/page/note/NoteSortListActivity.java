/*
 * Lists the notes of one type in a pull-to-refresh list and lets the user start a new note of that
 * type. The type comes from the note_type extra and also picks the page title. loadNotes posts
 * note_type and the paging cursor lastDate, and NoteSortCallback handles the reply. The refresh
 * and row listeners reach back into this activity through loadNotesFor, removeNote and the shared
 * notes list. The static instance field exposes the live screen to other code and is cleared in
 * onDestroy.
 */
package com.zentavio.mobile.page.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NoteDetail;
import com.zentavio.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.NoteSortAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import note.create.NoteRefreshListener;
import note.create.NoteSortCallback;
import note.create.NoteSortListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteSortListActivity extends BaseActivity implements View.OnClickListener {

    public int noteType;
    public Context context;

    /**
     * Backs the adapter directly, so any change to it must be followed by
     * adapter.notifyDataSetChanged to appear on screen.
     */
    public List<NoteDetail> notes = new ArrayList<NoteDetail>();
    public NoteSortAdapter adapter;

    /**
     * Paging cursor sent as last_date. 0 asks for the first page and is restored on every refresh.
     * This class only ever resets it, so moving it forward is left to the response handling.
     */
    public int lastDate = 0;

    public PageEmptyView emptyView;
    public PullToRefreshListView listView; // 动态List列表
    public TextView titleView;
    public TextView createButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_sort_list);
        initViews();
        loadNotes(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;
        instance = this;
        // 获取传过来的值
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent. A type outside 1 to 4 leaves the title as the
        // layout set it.
        noteType = intent.getIntExtra("note_type", 1);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        // Superseded by the BOTH mode set a few lines below, so both pull directions end up
        // enabled.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new NoteSortAdapter(context, notes, new NoteSortListener(this));
        listView.setAdapter(adapter);
        // 上下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 添加刷新监听
        listView.setOnRefreshListener(new NoteRefreshListener(this));

        if (noteType == 1) {
            titleView.setText("体重记录");
        } else if (noteType == 4) {
            titleView.setText("记账本");
        } else if (noteType == 2) {
            titleView.setText("疫苗保健");
        } else if (noteType == 3) {
            titleView.setText("大事件");
        }
        createButton = (TextView) findViewById(R.id.btn_create);
        createButton.setOnClickListener(this);
    }

    /**
     * Removes only the first note whose nid matches. It still refreshes the adapter when nothing
     * matched.
     */
    public void removeNote(int nid) {
        for (int i = 0; i < notes.size(); i++) {
            NoteDetail detail = notes.get(i);
            if (nid == detail.getNid()) {
                notes.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void loadNotes(boolean isRefresh) {

        // A refresh empties the list and rewinds the cursor before the request goes out. A
        // load-more keeps both, so the request continues from the current cursor.
        if (isRefresh) {
            notes.clear();
            lastDate = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("note_type", noteType + "");
        params.put("last_date", lastDate + "");
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(params, "http://service.example/API/index.php?r=note/index", new NoteSortCallback(this));
    }

    static public void loadNotesFor(NoteSortListActivity activity, boolean isRefresh) {
        activity.loadNotes(isRefresh);
    }

    /**
     * Points at the current list screen so other code can reload it or edit its notes. It is null
     * before onCreate and after onDestroy.
     */
    public static NoteSortListActivity instance;

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_create){
            // Event and health types need a tag first, so they go through NoteTagSelectActivity,
            // while the other types open the editor. The list finishes itself in both cases, so
            // returning from creation does not land back here.
            if(this.noteType == 3 || this.noteType == 2){
                startActivity(new Intent(context, NoteTagSelectActivity.class).putExtra("note_type",
                        noteType));
            }else{
                startActivity(new Intent(context, NoteCreateActivity.class).putExtra("note_type",
                        noteType));
            }
            finish();
        }
    }
}
