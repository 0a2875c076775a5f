/*
 * Opens the profile of the user who liked at a stored list position, reading the entry from the
 * adapter's list only when tapped.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.ForumLike;

import app.util.IntentNavigator;

public class ForumLikeClickListener implements View.OnClickListener {
  public final ForumLikeAdapter owner;
  public final int position;

  public ForumLikeClickListener(ForumLikeAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The cast is needed because getForumLikes returns a raw List.
    IntentNavigator.openProfile(ForumLikeAdapter.getContext(owner), ((ForumLike)ForumLikeAdapter.getForumLikes(owner).get(position)).getUid());
  }
}
