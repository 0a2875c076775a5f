/*
 * Loads the knowledge categories from a server endpoint and shows them in a grid inside a
 * pull-to-refresh scroll view. onCreate sets up the views, and loadCategories then posts an empty
 * request with KnowledgeIndexLoadListener handling the reply. The static refreshCategories and
 * updateCategories are entry points for outside listeners, to reload the data and to redraw it
 * through showCategories. Nothing in this class adds to categories, so its contents must be in
 * place before updateCategories is called.
 */
package com.zentavio.mobile.page.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.KnowledgeCategory;
import com.zentavio.mobile.view.ExpandGridView;

import app.adapter.CategoryAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.knowledge.callback.KnowledgeIndexItemClickListener;
import app.knowledge.callback.KnowledgeIndexLoadListener;
import app.knowledge.callback.KnowledgeIndexRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeIndexActivity extends BaseActivity
  implements View.OnClickListener
{
  public Context context;
  public PullToRefreshScrollView scrollView;
  public LinearLayout container;
  public ExpandGridView categoryGrid;
  /**
   * The list that showCategories hands to each new CategoryAdapter.
   */
  public List<KnowledgeCategory> categories = new ArrayList();

  public static void refreshCategories(KnowledgeIndexActivity activity)
  {
    activity.loadCategories();
  }

  public static void updateCategories(KnowledgeIndexActivity activity)
  {
    activity.showCategories();
  }

  private void loadCategories()
  {
    // The request sends an empty parameter map, so every load asks for the same full category set.
    new ApiServiceImpl(this.context).postUrl(new HashMap(), "http://service.example/API/index.php?r=knowledge/index", new KnowledgeIndexLoadListener(this));
  }

  private void initViews()
  {
    this.context = this;
    this.categoryGrid = ((ExpandGridView)findViewById(R.id.eg_consult));
    this.container = ((LinearLayout)findViewById(R.id.lv_container));
    this.scrollView = ((PullToRefreshScrollView)findViewById(R.id.scroll_wrap));
    // Only pulling down from the top triggers KnowledgeIndexRefreshListener.
    this.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    this.scrollView.setOnRefreshListener(new KnowledgeIndexRefreshListener(this));
    // Taps on grid cells go to KnowledgeIndexItemClickListener, which is bound to this activity.
    this.categoryGrid.setOnItemClickListener(new KnowledgeIndexItemClickListener(this));
  }

  /**
   * The container becomes visible only here. Each call builds a new adapter
   * over the current categories.
   */
  private void showCategories()
  {
    this.container.setVisibility(View.VISIBLE);
    this.categoryGrid.setAdapter(new CategoryAdapter(this.context, this.categories));
  }

  public void onClick(View v)
  {
    v.getId();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_knowledge_index);
    initViews();
    // Must follow initViews, because loadCategories builds the service from context, which
    // initViews sets.
    loadCategories();
  }

  public void onResume()
  {
    super.onResume();
  }

  /**
   * Scrolls the scrolling content inside the pull-to-refresh wrapper back to its top.
   */
  public void scrollToTop()
  {
    this.scrollView.getRefreshableView().scrollTo(0, 0);
  }
}
