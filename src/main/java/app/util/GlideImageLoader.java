/*
 * Lets the image selector library show images through Glide, by loading each given path straight
 * into the given view.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

public final class GlideImageLoader implements com.yuyh.library.imgsel.common.ImageLoader {
    @Override
    public void displayImage(Context context, String imagePath, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(imagePath).into(imageView);
    }
}
