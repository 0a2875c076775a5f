package app.setting.handlers;

import app.util.ToastUtil;
import com.zentavio.mobile.page.setting.SettingActivity;

import d.j.a.a_2;
import d.j.a.t;

public class DownloadCallback extends t {

    public final SettingActivity activity;
    public final String url;

    public DownloadCallback(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(a_2 task) {
    }

    @Override
    public void a(a_2 task, int current, int total) {
    }

    @Override
    public void a(a_2 task, String tag, boolean flag, int current, int total) {
    }

    @Override
    public void a(a_2 task, Throwable error) {
        // The failure toast is followed by dismissing the progress dialog.
        ToastUtil.showToast(activity.context, "下载失败~");
        SettingActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void a(a_2 task, Throwable error, int current, int total) {
    }


    @Override
    public void b(a_2 task) {
        // Installs from the same url the download was started with.
        SettingActivity.installApkFrom(activity, url);
    }


    @Override
    public void b(a_2 task, int current, int total) {
    }


    @Override
    public void c(a_2 task, int current, int total) {
        // Divide as doubles, since int division would truncate. For example, 512 of 2048 gives
        // 0.25, so 25, and the title reads 25/100.
        int progressNumber = (int) (((double) current / (double) total) * 100);
        SettingActivity.getProgressBar(activity).setProgress(progressNumber);
        SettingActivity.getProgressDialog(activity).setTitle("下载中" + progressNumber + "/100");
    }


    @Override
    public void d(a_2 task) {
    }

}
