package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Registered as the gallery's image loader in PhotoPicker.openGalleryWithOptions.
 */
public final class GlideImageLoader implements d.o.b.b.c.c_2 {
    @Override
    public void a(Context context, String imagePath, ImageView imageView) {
        d.d.a.d_2.f(context).load(imagePath).a(imageView);
    }
}
