/*
 * Shows the full image of a live-room image message in a CommonDialog, built on the owning
 * adapter's context from the file_url of the message captured when the row was built.
 */
package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.widget.dialog.CommonDialog;

public class RoomImageClickListener implements View.OnClickListener {
  public final LiveRoomAdapter owner;
  public final MessageLiveRoom room;

  public RoomImageClickListener(LiveRoomAdapter owner, MessageLiveRoom room) {
    this.owner = owner;
    this.room = room;
  }

  @Override
  public void onClick(View v) {
    CommonDialog.createImage(owner.context, room.getFile_url()).show();
  }
}
