/*
 * Opens the profile of a live-room message's sender through IntentNavigator, using the owning
 * adapter's context and the uid of the message bound when the row was built.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.util.IntentNavigator;

public class RoomAvatarClickListener implements View.OnClickListener {
  public final LiveRoomAdapter owner;
  public final MessageLiveRoom room;

  public RoomAvatarClickListener(LiveRoomAdapter owner, MessageLiveRoom room) {
    this.owner = owner;
    this.room = room;
  }

  @Override
  public void onClick(View v) {
    IntentNavigator.openProfile(owner.context, room.getUid());
  }
}
