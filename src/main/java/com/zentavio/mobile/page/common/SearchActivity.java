/*
 * Opens a keyword entry screen with the soft keyboard raised and reads an optional search type
 * from the intent. The search button, the keyboard's editor action and the close button are wired
 * to external listener classes, each given this activity. The field is emptied on every resume.
 * submitSearch either finishes the screen or shows a toast when nothing has been typed.
 */
package com.zentavio.mobile.page.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.zentavio.mobile.R;

import app.map.search.SearchButtonClickListener;
import app.map.search.SearchEditorActionListener;
import app.map.search.SearchBackClickListener;
import app.util.ToastUtil;
import app.page.BaseActivity;

/**
 * Search input screen. The listeners call submitSearch(), which closes the screen only when a keyword
 * has been typed.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Used when the launching intent has no "type" extra.
     */
    public static final int DEFAULT_TYPE = 1;

    public Context context;
    public ImageView searchButton;
    public EditText searchInput;
    public int searchType;

    // Entry point for the search listeners
    public static void submitSearch(SearchActivity activity) {
        // Static, so the listener classes can reach the private check through the instance they
        // hold.
        activity.checkInputAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yg_activity_search);

        initViews();

        ToastUtil.setStatusBarColor(this, "#F97644", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the field always starts
        // empty.
        searchInput.setText("");
    }

    public void showKeyboard(EditText ed) {
        // The field is made focusable and focused before the keyboard is requested, because
        // showSoftInput acts on the focused view. The ALWAYS_VISIBLE window mode also asks for the
        // keyboard when the window gains focus, which covers the direct request arriving before
        // the window is shown.
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        ((Activity) context).getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) ed.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
    }

    private void initViews() {
        // Set first, because showKeyboard casts this field to an Activity.
        context = this;

        searchType = getIntent().getIntExtra("type", DEFAULT_TYPE);

        searchInput = (EditText) findViewById(R.id.et_search);
        showKeyboard(searchInput);

        searchButton = (ImageView) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        findViewById(R.id.tv_close).setOnClickListener(new SearchBackClickListener(this));
    }

    private void checkInputAndFinish() {
        // Only an exactly empty string is rejected; input made only of spaces passes and closes
        // the screen.
        if (searchInput.getText().toString().equals("")) {
            ToastUtil.showToast(context, getResources().getString(R.string.keyword_not_empty));
            return;
        }

        finish();
    }
}
