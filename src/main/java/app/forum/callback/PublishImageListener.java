/*
 * Handles the publish page's image grid. The add cell starts media action 1, and tapping an
 * existing image removes it at that position.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.adapter.ImageGridAdapter;

/**
 * 动态类型选择
 */
public class PublishImageListener implements ImageGridAdapter.ImageGridListener {
    public final ForumPublishActivity activity;

    public PublishImageListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        ForumPublishActivity.startMediaAction(activity, 1);
    }

    @Override
    public void onItemClick(int pos) {
        ForumPublishActivity.removeImage(activity, pos);
    }
}
