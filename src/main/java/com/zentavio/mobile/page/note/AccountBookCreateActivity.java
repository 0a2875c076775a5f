/*
 * Creates an expense record or edits one, taking amount, category, date, remark and up to nine
 * gallery images, then posts it to accountBookCreate. An edit is prefilled only when
 * AppState.currentAccount matches the aid extra. Picked images are compressed on worker threads
 * and added to imagePaths on the main thread. On save, an upload token is requested for each local
 * image through AccountBookImageCallback, and the static onImagesUploaded entry leads to
 * submitRecord, which sends the keys held in imageKeys.
 */
package com.zentavio.mobile.page.note;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.AccountBook;
import com.zentavio.mobile.domain.NodeFile;
import com.zentavio.mobile.domain.UserInfo;

import app.adapter.ImageGridAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.config.AppState;
import app.page.BaseActivity;
import app.util.CommonData;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.CategoryPicker;
import note.create.AccountBookImageGridListener;
import note.create.AccountBookDateListener;
import note.create.AccountBookImageCallback;
import note.create.AccountBookSaveCallback;
import note.create.CategoryPickHandler;
import note.create.AccountBookCompressTask;
import note.create.ImageListAddTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 记一笔/修改记账：金额、分类、日期、备注、图片
 */
public class AccountBookCreateActivity extends BaseActivity implements View.OnClickListener {

    public UserInfo user;
    /**
     * Record id from the aid extra. 0 means a new record, and then aid is left out of the request.
     */
    public int recordId;
    /**
     * The month is kept 1-based, as it is shown and sent; the date picker is given month - 1.
     */
    public int year, month, day;
    /**
     * Category type. It starts at 0 for new records and is passed to CommonData.findCategory to
     * get the label.
     */
    public int categoryId = 0;

    public TextView dateText, categoryText;
    public EditText expenseEdit, remarkEdit;
    public GridView imageGrid;
    public ImageGridAdapter imageAdapter;

    /**
     * imagePaths holds local compressed files and imageKeys the keys sent in file_list, prefilled
     * from the edited record. uploadedKeys holds the keys of the current upload round, kept apart
     * so saveRecord can strip them from imageKeys before uploading again.
     */
    public List<String> imagePaths = new ArrayList<String>();
    public List<String> imageKeys = new ArrayList<String>();
    public List<String> uploadedKeys = new ArrayList<String>();

    public UploadManager uploadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_book_create);
        initViews();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        user = YMApplication.getInstance().getUserInfo();
        recordId = getIntent().getIntExtra("aid", 0);

        dateText = (TextView) findViewById(R.id.tv_date);
        categoryText = (TextView) findViewById(R.id.tv_category);
        expenseEdit = (EditText) findViewById(R.id.et_expense);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        imageGrid = (GridView) findViewById(R.id.gv_image);

        // 修改记账：用列表里保存的记录填充
        AccountBook account = recordId > 0 && AppState.currentAccount != null
                && AppState.currentAccount.getAid() == recordId ? AppState.currentAccount : null;
        if (account != null) {
            categoryId = account.getType();
            expenseEdit.setText(account.getExpense() + "");
            remarkEdit.setText(account.getRemark());
            if (account.getFile_list() != null) {
                for (NodeFile file : account.getFile_list()) {
                    imageKeys.add(file.getFile_url());
                }
            }
        }
        // A new record passes null, so parseDate returns today.
        int[] date = NoteCreateActivity.parseDate(account == null ? null : account.getHappen_date());
        year = date[0];
        month = date[1];
        day = date[2];
        ((TextView) findViewById(R.id.tv_page_title)).setText(recordId > 0 ? "修改记账" : "记一笔");
        categoryText.setText(CommonData.findCategory(categoryId, null).getName());
        dateText.setText(year + "/" + month + "/" + day);

        imageAdapter = new ImageGridAdapter(context, imagePaths, new AccountBookImageGridListener(this));
        imageGrid.setAdapter(imageAdapter);

        dateText.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_date:
            // DatePickerDialog takes a zero-based month, so a stored 5 is passed as 4.
            new DatePickerDialog(context, new AccountBookDateListener(this), year, month - 1, day).show();
            break;
        case R.id.tv_category:
            new CategoryPicker(context, new CategoryPickHandler(this)).show();
            break;
        case R.id.btn_save:
            saveRecord();
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results are handled. Each returned path is compressed on its own thread, so
        // images may join the list in the order they finish rather than the order they were
        // picked.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.requestCodeGallery) {
            for (String path : data.getStringArrayListExtra("result")) {
                new Thread(new AccountBookCompressTask(this, path)).start();
            }
        }
    }

    private void saveRecord() {
        if (expenseEdit.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(context, "请输入金额");
            return;
        }
        // Upload is skipped when there are no local images, or when every local image already has
        // a key from this round (e.g. 3 paths and 3 uploaded keys). Any mismatch uploads all of
        // them again.
        if (imagePaths.size() > 0 && uploadedKeys.size() != imagePaths.size()) {
            // 图片有变动：去掉上一轮的key，全部重新上传
            imageKeys.removeAll(uploadedKeys);
            uploadedKeys.clear();
            showProgress(getString(R.string.waiting));
            for (String path : imagePaths) {
                // One token request per image, all started at once. Each callback is given the
                // path it belongs to.
                new ApiServiceImpl(context).getUploadToken(new HashMap<String, String>(),
                        new AccountBookImageCallback(this, path));
            }
        } else {
            submitRecord();
        }
    }

    private void submitRecord() {
        HashMap<String, String> params = new HashMap<String, String>();
        // aid is sent only when editing.
        if (recordId > 0) {
            params.put("aid", recordId + "");
        }
        params.put("type", categoryId + "");
        params.put("expense", expenseEdit.getText().toString().trim());
        params.put("remark", remarkEdit.getText().toString().trim());
        // The date is sent as year-month-day without zero padding, so month 5 and day 1 end in
        // -5-1.
        params.put("happen_date", year + "-" + month + "-" + day);
        // The pet id falls back to 0 when no current pet is set.
        params.put("pet_id", AppState.currentPet == null ? "0" : AppState.currentPet.getPid() + "");
        // Keys are joined with commas; an empty list gives an empty string.
        params.put("file_list", TextUtils.join(",", imageKeys));
        new ApiServiceImpl(context).postUrl(params, ApiEndpoints.accountBookCreate, new AccountBookSaveCallback(this));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    static public void onAddImageClick(AccountBookCreateActivity activity) {
        // The nine-image cap counts only local images. The gallery is asked for at most the
        // remaining slots, so 6 chosen images allow 3 more.
        if (activity.imagePaths.size() >= 9) {
            ToastUtil.showToast(activity.context, "最多添加9张图片");
            return;
        }
        PhotoPicker.openGalleryWithOptions(true, true, false, activity, 9 - activity.imagePaths.size());
    }

    /**
     * 点击已选的图片：移除该图片
     */
    static public void onImageClick(AccountBookCreateActivity activity, int position) {
        // Only the local file entry is removed. position indexes imagePaths directly because the
        // grid adapter shows that list.
        activity.imagePaths.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
    }

    // 压缩在子线程完成，回到主线程加入列表
    static public void onImageCompressed(AccountBookCreateActivity activity, String path) {
        // imagePaths and the adapter are changed only on the main thread, because the compress
        // task runs on a worker thread.
        activity.runOnUiThread(new ImageListAddTask(activity.imagePaths, path, activity.imageAdapter));
    }

    static public void onImagesUploaded(AccountBookCreateActivity activity) {
        // Lets code outside the class reach the private submit step.
        activity.submitRecord();
    }
}
