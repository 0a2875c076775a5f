/*
 * Copies a like change reported for one post into the profile's post list and redraws the list.
 * position must be a valid index into postList.
 */
package app.my.callback;

import app.listener.LikeListener;

import com.zentavio.mobile.page.my.ProfileActivity;

public class ProfileLikeListener implements LikeListener {
    public final ProfileActivity activity;

    public ProfileLikeListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.postList.get(position).setIs_like(isLike);
        activity.postList.get(position).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
