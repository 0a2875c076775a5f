/*
 * Appends a compressed image path to the given list and then calls notifyDataSetChanged, in that
 * order, so the refreshed image strip already includes the new path.
 */
package note.create;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 图片压缩完成后，在主线程加入列表并刷新图片栏
 */
public class ImageListAddTask implements Runnable {
	public final List<String> paths;
	public final String path;
	public final BaseAdapter adapter;

	public ImageListAddTask(List<String> paths, String path, BaseAdapter adapter) {
		this.paths = paths;
		this.path = path;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		paths.add(path);
		adapter.notifyDataSetChanged();
	}
}
