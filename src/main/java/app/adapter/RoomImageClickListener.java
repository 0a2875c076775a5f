package app.adapter;

import android.view.View;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.widget.dialog.CommonDialog;

/**
 * Shows the full-size file of an image message in a dialog, using the adapter's context.
 */
public class RoomImageClickListener implements View.OnClickListener {
  public final LiveRoomAdapter owner;
  public final MessageLiveRoom room;

  public RoomImageClickListener(LiveRoomAdapter paramLiveRoomAdapter, MessageLiveRoom paramMessageLiveRoom) {
    this.owner = paramLiveRoomAdapter;
    this.room = paramMessageLiveRoom;
  }

  @Override
  public void onClick(View paramView) {
    CommonDialog.createImage(owner.context, room.getFile_url()).show();
  }
}
