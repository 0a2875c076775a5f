/*
 * Forwards the user's choice in the image source dialog to NoteCreateActivity.openPicker, passing
 * 3 for camera and 2 for gallery. The activity decides what each value opens.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

import app.widget.dialog.ImageSourceDialog;

/**
 * 图片选择的回调
 */
public class NotePickerListener implements ImageSourceDialog.ImageSourceListener {
	public final NoteCreateActivity activity;

	public NotePickerListener(NoteCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraSelected() {
		NoteCreateActivity.openPicker(activity, 3);
	}

	@Override
	public void onGallerySelected() {
		NoteCreateActivity.openPicker(activity, 2);
	}
}
