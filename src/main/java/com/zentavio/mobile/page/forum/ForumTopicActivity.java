/*
 * Shows one forum topic: a header list holding the topic's own info, and below it the topic's
 * posts, both loaded from a server endpoint. onCreate wires the views in initViews and then calls
 * loadTopic(true). TopicLoadCallback receives the reply, and the static helpers let that callback
 * and the other outside listeners reach the private loadTopic and showTopicInfo. The posts list is
 * shared with ForumPostAdapter, so a refresh empties it and notifies that adapter. Tapping the
 * publish button opens ForumPublishActivity for a result, and a successful return reloads the
 * topic from scratch.
 */
package com.zentavio.mobile.page.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.adapter.ForumTopicAdapter;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.forum.callback.TopicItemClickListener;
import app.forum.callback.TopicLikeListener;
import app.forum.callback.TopicLoadCallback;
import app.forum.callback.TopicScrollListener;
import app.storage.AppPreferences;
import app.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumTopicActivity extends BaseActivity implements View.OnClickListener
{
  /**
   * onClick starts the publish screen with this code and onActivityResult checks for it, so both
   * must use the same value or the reload after publishing never happens.
   */
  public static final int REQUEST_CODE_PUBLISH = 1001;
  public Context context;
  public PullToRefreshScrollView scrollView;
  public ExpandableHeightListView postListView;
  public ExpandableHeightListView infoListView;
  public ForumPostAdapter postAdapter;
  public RelativeLayout publishWrap;
  public TextView titleView;
  public RelativeLayout headerWrap;
  public ForumTopic topic;
  /**
   * This list instance is passed to ForumPostAdapter in initViews, and loadTopic clears it in
   * place before notifying that adapter.
   */
  public List<ForumPost> posts = new ArrayList();
  /**
   * Sent as last_updated_time with every load. Within this class only the refresh branch of
   * loadTopic sets it, back to 0.
   */
  public int lastUpdatedTime;
  /**
   * Read from the topic_id extra, or 0 when the extra is absent.
   */
  public int topicId;
  public UserInfo userInfo;

  // Lets the listeners outside this class trigger a (re)load
  public static void loadTopic(ForumTopicActivity activity, boolean refresh)
  {
    activity.loadTopic(refresh);
  }

  // Lets the load callback show the topic header once it arrived
  public static void showTopicInfo(ForumTopicActivity activity)
  {
    activity.showTopicInfo();
  }

  private void loadTopic(boolean refresh)
  {
    HashMap<String, String> params = new HashMap<>();
    ApiService service = new ApiServiceImpl(this);
    // A refresh resets the cursor and empties the list before the request goes out, so the list
    // shows nothing until the callback fills it. This needs postAdapter to exist, which is why
    // onCreate runs initViews first.
    if (refresh)
    {
      this.lastUpdatedTime = 0;
      this.posts.clear();
      this.postAdapter.notifyDataSetChanged();
    }
    // Every value goes out as a string; for example, a cursor of 0 is sent as "0".
    params.put("last_updated_time", "" + this.lastUpdatedTime);
    params.put("topic_id", "" + this.topicId);
    // Every request asks with has_video set to "1", whatever the topic.
    params.put("has_video", "1");
    service.postUrl(params, "http://service.example/API/index.php?r=forum/topic", new TopicLoadCallback(this));
  }

  private void initViews()
  {
    this.context = this;
    AppPreferences.init(this);
    this.userInfo = YMApplication.getInstance().getUserInfo();
    this.topicId = getIntent().getIntExtra("topic_id", 0);
    this.titleView = ((TextView)findViewById(R.id.tv_page_title));
    this.infoListView = ((ExpandableHeightListView)findViewById(R.id.listview_info));
    this.headerWrap = ((RelativeLayout)findViewById(R.id.header_wrap));
    this.scrollView = ((PullToRefreshScrollView)findViewById(R.id.scroll_wrap));
    // BOTH lets a pull from either end reach TopicScrollListener.
    this.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
    this.scrollView.setOnRefreshListener(new TopicScrollListener(this));
    this.publishWrap = ((RelativeLayout)findViewById(R.id.wrap_publish));
    this.publishWrap.setOnTouchListener(ToastUtil.touchListener);
    this.publishWrap.setOnClickListener(this);
    this.postListView = ((ExpandableHeightListView)findViewById(R.id.listview));
    this.postListView.setExpanded(true);
    // The adapter shares the posts list and gets a TopicLikeListener bound to this activity.
    this.postAdapter = new ForumPostAdapter(this.context, this.posts, false, new TopicLikeListener(this));
    this.postListView.setAdapter(this.postAdapter);
    this.postListView.setOnItemClickListener(new TopicItemClickListener(this));
  }

  private void showTopicInfo()
  {
    // Does nothing while no topic has been set, for example before the first reply.
    if (this.topic != null)
    {
      ArrayList<ForumTopic> topics = new ArrayList<>();
      topics.add(this.topic);
      // The header adapter takes a list, so the single topic is wrapped in a one-element list.
      // prepare() runs before the adapter is attached.
      ForumTopicAdapter topicInfoAdapter = new ForumTopicAdapter(this.context, topics);
      topicInfoAdapter.prepare();
      this.infoListView.setAdapter(topicInfoAdapter);
      this.titleView.setText(this.topic.getTopic_name());
      // The publish button is hidden only when auth_publish is 1 and the current
      // user's type is 0. The user is read from the application on every call, not from the
      // userInfo field.
      if ((this.topic.getAuth_publish() == 1) && (YMApplication.getInstance().getUserInfo().getUser_type() == 0))
      {
        this.publishWrap.setVisibility(View.GONE);
        return;
      }
      this.publishWrap.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Reloads from scratch only when request REQUEST_CODE_PUBLISH comes back with RESULT_OK.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_PUBLISH))
      loadTopic(true);
  }

  public void onClick(View view)
  {
    if (view.getId() == R.id.wrap_publish)
    {
      Intent intent = new Intent(this.context, ForumPublishActivity.class);
      intent.putExtra("topic_id", this.topicId);
      intent.putExtra("topic_name", this.topic.getTopic_name());
      startActivityForResult(intent, REQUEST_CODE_PUBLISH);
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forum_topic);
    initViews();
    // The first load uses refresh, so it starts with a cursor of 0 and an empty list.
    loadTopic(true);
  }

  public void onDestroy()
  {
    super.onDestroy();
  }

  public void onResume()
  {
    super.onResume();
  }
}
