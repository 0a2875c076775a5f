/*
 * Shows the detail entries of one knowledge item, picked by the kid extra, in a list inside a
 * pull-to-refresh scroll view. onCreate sets up the views, and loadDetail then posts kid to the
 * detail endpoint, with KnowledgeDetailLoadListener handling the reply. The static refreshDetail
 * gives outside listeners, such as the refresh listener, a way to run the private loadDetail.
 * nodeDetails is the list handed to NodeDetailAdapter.
 */
package com.zentavio.mobile.page.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NodeDetail;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.NodeDetailAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.knowledge.callback.KnowledgeDetailItemClickListener;
import app.knowledge.callback.KnowledgeDetailLoadListener;
import app.knowledge.callback.KnowledgeDetailRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeDetailActivity extends BaseActivity
{
  public Context context;
  public PullToRefreshScrollView scrollView;
  public TextView titleView;
  public ExpandableHeightListView listView;
  public NodeDetailAdapter adapter;
  public List<NodeDetail> nodeDetails = new ArrayList();
  /**
   * Read from the kid extra, or 1 when the extra is absent.
   */
  public int kid;

  public static void refreshDetail(KnowledgeDetailActivity activity)
  {
    activity.loadDetail();
  }

  private void initViews()
  {
    this.context = this;
    this.kid = getIntent().getIntExtra("kid", 1);
    this.scrollView = ((PullToRefreshScrollView)findViewById(R.id.scroll_wrap));
    // Only pulling down from the top triggers KnowledgeDetailRefreshListener. There is no pull-up
    // loading here.
    this.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    this.scrollView.setOnRefreshListener(new KnowledgeDetailRefreshListener(this));
    this.titleView = ((TextView)findViewById(R.id.tv_title));
    // The title comes from the intent's title extra, not from the server reply.
    this.titleView.setText(getIntent().getStringExtra("title"));
    this.listView = ((ExpandableHeightListView)findViewById(R.id.lv_know));
    this.listView.setExpanded(true);
    // The adapter gets the activity as well as the context, along with the shared nodeDetails
    // list.
    this.adapter = new NodeDetailAdapter(this.context, this.nodeDetails, this);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new KnowledgeDetailItemClickListener(this));
  }

  private void loadDetail()
  {
    // The request carries no paging cursor, only kid. Each load asks for the whole detail again.
    HashMap params = new HashMap();
    params.put("kid", "" + this.kid);
    new ApiServiceImpl(this.context).postUrl(params, "http://service.example/API/index.php?r=knowledge/detail", new KnowledgeDetailLoadListener(this));
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_knowledge_detail);
    initViews();
    // Must follow initViews, because loadDetail builds the service from context, which initViews
    // sets.
    loadDetail();
  }

  public void onResume()
  {
    super.onResume();
  }
}
