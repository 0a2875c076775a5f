/*
 * Click handler for a follow-list avatar that keeps the user bound to that row and opens that
 * user's profile through IntentNavigator, using the owning adapter's context.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.FollowUser;

import app.util.IntentNavigator;

public class FollowAvatarClickListener implements View.OnClickListener {
  public final FollowUserAdapter owner;
  public final FollowUser user;

  public FollowAvatarClickListener(FollowUserAdapter owner, FollowUser user) {
    this.owner = owner;
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    IntentNavigator.openProfile(FollowUserAdapter.getContext(owner), user.getF_user_info().getUid());
  }
}
