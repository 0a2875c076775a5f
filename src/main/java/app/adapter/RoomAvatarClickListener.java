package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.util.IntentNavigator;

/**
 * Opens the profile of the live-room message's sender, using the owning adapter's context.
 */
public class RoomAvatarClickListener implements View.OnClickListener {
  public final LiveRoomAdapter owner;
  public final MessageLiveRoom room;

  public RoomAvatarClickListener(LiveRoomAdapter paramLiveRoomAdapter, MessageLiveRoom paramMessageLiveRoom) {
    this.owner = paramLiveRoomAdapter;
    this.room = paramMessageLiveRoom;
  }

  @Override
  public void onClick(View paramView) {
    IntentNavigator.openProfile(owner.context, room.getUid());
  }
}
