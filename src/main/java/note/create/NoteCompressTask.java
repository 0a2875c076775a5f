/*
 * Compresses a chosen image and passes the resulting path to the note activity.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * 压缩图片文件的异步任务
 */
public class NoteCompressTask implements Runnable {
	public final NoteCreateActivity activity;
	public final String path;

	public NoteCompressTask(NoteCreateActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		// The value starts as the original path, so an IOException during compression still lets
		// onImageCompressed proceed with the uncompressed file.
		String compressedImagePath = path;
		try {
			compressedImagePath = new Compressor(activity.context)
					.compressToFile(new File(path)).getPath();
		} catch (IOException e) {
		}

		NoteCreateActivity.onImageCompressed(activity, compressedImagePath);
	}
}
