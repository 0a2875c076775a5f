/*
 * Lists the knowledge items of one category, whose id and name come from the intent. onCreate
 * builds the views and shows the name as the title. loadList then posts last_id and cate_id to the
 * list endpoint, with KnowledgeListLoadListener handling the reply. The static refreshKnowledge
 * lets outside listeners, such as the refresh listener, run the private loadList. items is the
 * list shared with KnowledgeListAdapter.
 */
package com.zentavio.mobile.page.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.Knowledge;
import com.zentavio.mobile.view.ExpandableHeightListView;

import core.mobile.app.adapter.KnowledgeListAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.knowledge.callback.KnowledgeListItemClickListener;
import app.knowledge.callback.KnowledgeListLoadListener;
import app.knowledge.callback.KnowledgeListRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeListActivity extends BaseActivity
{
  public Context context;
  public PullToRefreshScrollView scrollView;
  public TextView titleView;
  public ExpandableHeightListView listView;
  public KnowledgeListAdapter adapter;
  public List<Knowledge> items = new ArrayList();
  public int cateId;
  public String cateName = "";
  /**
   * Sent as last_id on every load. It starts at 0, and this class never changes it.
   */
  public int lastId;

  public static void refreshKnowledge(KnowledgeListActivity activity)
  {
    activity.loadList();
  }

  private void initViews()
  {
    this.context = this;
    // Read from the cate_id extra, or 1 when the extra is absent.
    this.cateId = getIntent().getIntExtra("cate_id", 1);
    this.cateName = getIntent().getStringExtra("cate_name");
    // A missing cate_name extra becomes an empty string, so showTitle sets an empty title rather
    // than passing null.
    if (this.cateName == null)
    {
      this.cateName = "";
    }
    this.scrollView = ((PullToRefreshScrollView)findViewById(R.id.scroll_wrap));
    // BOTH sends pulls from either end to KnowledgeListRefreshListener.
    this.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
    this.scrollView.setOnRefreshListener(new KnowledgeListRefreshListener(this));
    this.titleView = ((TextView)findViewById(R.id.tv_title));
    this.listView = ((ExpandableHeightListView)findViewById(R.id.lv_know));
    this.listView.setExpanded(true);
    this.adapter = new KnowledgeListAdapter(this.context, this.items);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new KnowledgeListItemClickListener(this));
    // Runs last, once titleView has been found, because showTitle writes into it.
    showTitle();
  }

  private void loadList()
  {
    HashMap params = new HashMap();
    // For example, lastId 0 and cateId 3 are sent as "0" and "3".
    params.put("last_id", "" + this.lastId);
    params.put("cate_id", "" + this.cateId);
    new ApiServiceImpl(this.context).postUrl(params, "http://service.example/API/index.php?r=knowledge/list", new KnowledgeListLoadListener(this));
  }

  private void showTitle()
  {
    this.titleView.setText(this.cateName);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.yg_activity_knowledge_list);
    initViews();
    // Must follow initViews, because loadList builds the service from context, which initViews
    // sets.
    loadList();
  }

  public void onResume()
  {
    super.onResume();
  }
}
