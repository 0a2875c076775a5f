/*
 * Attached to a live-room product card; its click handler only reads the bound message's type and
 * discards the result.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.MessageLiveRoom;

public class RoomNodeClickListener implements View.OnClickListener {
  public final LiveRoomAdapter owner;
  public final MessageLiveRoom room;

  public RoomNodeClickListener(LiveRoomAdapter owner, MessageLiveRoom room) {
    this.owner = owner;
    this.room = room;
  }

  @Override
  public void onClick(View v) {
    room.getType();
  }
}
