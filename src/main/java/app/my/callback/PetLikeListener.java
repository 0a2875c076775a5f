/*
 * Copies a like toggle's new state and count into the post at position and redraws the list; here
 * position indexes posts directly, with no offset.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfilePetActivity;

import app.listener.LikeListener;

public class PetLikeListener implements LikeListener {

    public final ProfilePetActivity activity;

    public PetLikeListener(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int is_like, int like_num) {
        activity.posts.get(position).setIs_like(is_like);
        activity.posts.get(position).setLike_num(like_num);
        activity.postAdapter.notifyDataSetChanged();
    }
}
