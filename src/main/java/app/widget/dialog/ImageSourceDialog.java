/*
 * Bottom sheet with two options, take a photo or pick from the album. Their "camera" and "gallery"
 * tags are mapped in onClick to the two ImageSourceListener methods.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zentavio.mobile.R;

/**
 * 选择图片来源：拍照或相册
 */
public class ImageSourceDialog extends Dialog implements View.OnClickListener {

    public interface ImageSourceListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    public ImageSourceListener listener;

    public ImageSourceDialog(Context context, ImageSourceListener listener) {
        super(context);
        this.listener = listener;
        ActionSheetDialog.setupSheet(this);
        ActionSheetDialog.addOption(this, context.getString(R.string.dialog_take_photo), "camera", this);
        ActionSheetDialog.addOption(this, context.getString(R.string.dialog_pick_album), "gallery", this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Cancel has no tag, so it matches neither branch; only the sheet is dismissed.
        if ("camera".equals(v.getTag())) {
            listener.onCameraSelected();
        } else if ("gallery".equals(v.getTag())) {
            listener.onGallerySelected();
        }
    }
}
