/*
 * Shows a forum topic's cover, name, post count and description, using a layout inflated into this
 * LinearLayout. bindTopic fills the fields and decides which optional parts appear.
 */
package com.zentavio.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumTopic;

import app.util.ImageUrls;
import app.util.StringUtils;

/**
 * 话题信息：封面、名称、帖子数、描述
 */
public class TopicInfoView extends LinearLayout {
    public ImageView coverImage;
    public TextView nameText, postNumText, descriptionText;

    public TopicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's views inside this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_topic_info, this, true);
        coverImage = (ImageView) findViewById(R.id.iv_topic_cover);
        nameText = (TextView) findViewById(R.id.tv_topic_name);
        postNumText = (TextView) findViewById(R.id.tv_topic_post_num);
        descriptionText = (TextView) findViewById(R.id.tv_topic_des);
    }

    public void bindTopic(ForumTopic topic, boolean showPostNum, boolean showDescription) {
        nameText.setText(topic.getTopic_name());
        // The post count goes through a formatted string resource that takes the number as its
        // argument.
        postNumText.setText(getContext().getString(R.string.forum_topic_post_num, topic.getPost_num()));
        postNumText.setVisibility(showPostNum ? View.VISIBLE : View.GONE);
        descriptionText.setText(topic.getTopic_description());
        // The description shows only when the caller asks for it and the text is not empty.
        descriptionText.setVisibility(showDescription && !StringUtils.isNullOrEmpty(topic.getTopic_description()) ? View.VISIBLE : View.GONE);
        // With no cover, nothing is loaded and the ImageView keeps whatever it showed before.
        if (!StringUtils.isNullOrEmpty(topic.getCover_image())) {
            Glide.with(getContext()).load(ImageUrls.thumbUrl(topic.getCover_image())).into(coverImage);
        }
    }
}
