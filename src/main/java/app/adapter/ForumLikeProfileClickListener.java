/*
 * Starts ProfileActivity for the liker at a stored position in a ForumLikeListAdapter's list,
 * passing the uid under the "p_uid" extra and launching from the adapter's context. The entry is
 * looked up at tap time, not when the row was bound.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.page.my.ProfileActivity;

public class ForumLikeProfileClickListener implements View.OnClickListener {
  public final ForumLikeListAdapter owner;
  public final int position;

  public ForumLikeProfileClickListener(ForumLikeListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(ForumLikeListAdapter.getContext(owner), ProfileActivity.class);
    // The cast is required because getForumLikes returns a raw List.
    intent.putExtra("p_uid", ((ForumLike)ForumLikeListAdapter.getForumLikes(owner).get(position)).getUid());
    ForumLikeListAdapter.getContext(owner).startActivity(intent);
  }
}
