// Stand-in for the image compressor library (zelory Compressor, renamed lib.compress.ImageCompressor in this
// app; no registry serves the version the app was built with). Scales a JPEG/PNG down to fit 612x816 and
// writes it as a JPEG (quality 80) into the app's cache dir, under the source file's name.
package lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;

    private final File destinationDir;

    public ImageCompressor(Context context) {
        destinationDir = new File(context.getCacheDir(), "images");
    }

    public File compress(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / options.outWidth, (float) MAX_HEIGHT / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (!destinationDir.exists() && !destinationDir.mkdirs()) {
            throw new IOException("cannot create " + destinationDir);
        }
        File out = new File(destinationDir, imageFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
