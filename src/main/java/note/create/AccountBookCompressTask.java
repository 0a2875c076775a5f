/*
 * Compresses one picked image for the account book screen with Compressor, built on the activity's
 * context field. It then hands the resulting file path to
 * AccountBookCreateActivity.onImageCompressed, or the original path if compression threw.
 */
package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * 压缩图片文件的异步任务
 */
public class AccountBookCompressTask implements Runnable {
	public final AccountBookCreateActivity activity;
	public final String path;

	public AccountBookCompressTask(AccountBookCreateActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		String compressedImagePath = path;
		// On IOException the original uncompressed path is kept, so onImageCompressed is always
		// called with some path.
		try {
			compressedImagePath = new Compressor(activity.context)
					.compressToFile(new File(path)).getPath();
		} catch (IOException e) {
		}

		AccountBookCreateActivity.onImageCompressed(activity, compressedImagePath);
	}
}
