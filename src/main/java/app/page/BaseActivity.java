/*
 * Base for the app's pages. onCreate stores the activity itself as context. A single
 * ProgressDialog is created on first use and reused for every message. onDestroy disposes the one
 * tracked Disposable and dismisses the dialog before the window goes away.
 */
package app.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zentavio.mobile.R;

import io.reactivex.disposables.Disposable;

/**
 * 页面基类：context、返回、等待框、后台任务的释放
 */
public class BaseActivity extends FragmentActivity {

    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Holds the last Disposable passed to attachView; only that one is disposed in onDestroy.
     */
    public Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /*标题栏返回*/
    public void back(View view) {
        finish();
    }

    public void showLoading() {
        showProgress(getString(R.string.loading));
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*页面关闭时取消后台任务*/
    public void attachView(Disposable d) {
        disposable = d;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
        // window.
        hideProgress();
        super.onDestroy();
    }
}
