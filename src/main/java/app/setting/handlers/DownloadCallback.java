/*
 * Drives the update download dialog from FileDownloader listener callbacks. Progress updates the
 * bar and the dialog title, an error shows a toast and dismisses the dialog, and completion
 * installs the file at path. The remaining callbacks are empty.
 */
package app.setting.handlers;

import app.util.ToastUtil;
import com.zentavio.mobile.page.setting.SettingActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DownloadCallback extends FileDownloadListener {

    public final SettingActivity activity;
    /**
     * The local file the download writes to; completed installs the update from this same path.
     */
    public final String path;

    public DownloadCallback(SettingActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
    }

    @Override
    public void pending(BaseDownloadTask task, int current, int total) {
    }

    @Override
    public void connected(BaseDownloadTask task, String tag, boolean flag, int current, int total) {
    }

    @Override
    public void error(BaseDownloadTask task, Throwable error) {
        ToastUtil.showToast(activity.context, "下载失败~");
        SettingActivity.getDownloadDialog(activity).dismiss();
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable error, int current, int total) {
    }


    @Override
    public void completed(BaseDownloadTask task) {
        // Installs the file the download wrote to path.
        SettingActivity.installApkFrom(activity, path);
    }


    @Override
    public void paused(BaseDownloadTask task, int current, int total) {
    }


    @Override
    public void progress(BaseDownloadTask task, int current, int total) {
        // Converts the bytes received so far into a whole percent, truncated. For example, current
        // 512 of total 2048 gives 0.25 * 100 = 25, which the title then shows as 25/100.
        int progressNumber = (int) (((double) current / (double) total) * 100);
        SettingActivity.getProgressBar(activity).setProgress(progressNumber);
        SettingActivity.getDownloadDialog(activity).setTitle("下载中" + progressNumber + "/100");
    }


    @Override
    public void warn(BaseDownloadTask task) {
    }

}
