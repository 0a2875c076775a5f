/*
 * Hosts the account book screen, with a paged list of records for a month and a per-type
 * statistics tab. Requests go out through ApiServiceImpl. Their results come back through the
 * list, statistics and delete callbacks, which switch to the UI thread and write straight into
 * this fragment's public lists, cursor and views. The small listener classes reach the private
 * loaders through static helpers. initViews must run before any load, because it sets the context
 * that every request and callback uses.
 */
package app.accountbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.AccountBook;
import com.zentavio.mobile.domain.AccountBookStatics;
import com.zentavio.mobile.page.note.AccountBookCreateActivity;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.DatePickerDialog;

import app.adapter.AccountBookAdapter;
import app.adapter.AccountBookStaticsAdapter;
import app.api.ApiServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountBookFragment extends Fragment implements View.OnClickListener {

    public RelativeLayout accountLayout;
    public RelativeLayout createButton;
    public RelativeLayout detailLayout;
    public RelativeLayout emptyLayout;

    public TextView accountTotalText;
    public TextView detailTab;
    public TextView staticsTab;
    public TextView dateButton;

    public ExpandableHeightListView accountListView;
    public ExpandableHeightListView staticsListView;

    public AccountBookAdapter accountAdapter;
    public AccountBookStaticsAdapter staticsAdapter;

    public PullToRefreshScrollView scrollView;

    public List<AccountBook> accounts = new ArrayList<AccountBook>();
    public List<AccountBookStatics> statics = new ArrayList<AccountBookStatics>();

    /**
     * Paging cursor for the record list. 0 means the first page. After each non-empty page the
     * list runnable sets it to the last record's happen_date_stamp, and a refreshing load resets
     * it to 0.
     */
    public int lastDateStamp = 0;
    /**
     * -1 means no month has been picked yet, and it is sent to the server as "-1". The list
     * runnable shows the empty layout only while this is still -1.
     */
    public int year = -1;
    public int month;

    /**
     * Set after the first loadIfNeeded, so later calls do not start another load.
     */
    public boolean loaded = false;
    /**
     * Set to the hosting activity in initViews. The callbacks cast it to Activity to reach
     * runOnUiThread.
     */
    public Context context;

    /**
     * These static entry points let the listener and callback classes trigger the private loaders
     * and the delete dialog.
     */
    public static void reloadAccounts(
            AccountBookFragment fragment,
            boolean refresh) {
        fragment.loadAccounts(refresh);
    }

    public static void deleteAccount(
            AccountBookFragment fragment,
            int accountId,
            int position) {
        fragment.requestDelete(accountId, position);
    }

    /**
     * Asks for the totals and per-type figures of the selected year and month.
     * AccountBookStaticsRunnable fills the total text and the statics list.
     */
    private void loadStatics() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("date_year", year + "");
        params.put("date_month", month + "");
        new ApiServiceImpl(context).postUrl(params,
                "http://appserver.example/API/index.php?r=accountBook/Statistics",
                new AccountBookStaticsCallback(AccountBookFragment.this));
    }

    private void showDatePicker() {
        new DatePickerDialog(
                context,
                new AccountBookDateSelectListener(this))
                .show();
    }

    /**
     * Restarts the record list from its first page and refetches the statistics.
     */
    public void refresh() {
        loadAccounts(true);
        loadStatics();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_create:
                startActivity(new Intent(context, AccountBookCreateActivity.class));
                break;
            case R.id.tv_date:
                showDatePicker();
                break;
            // The detail tab allows pulling both ways, because pulling up loads the next page of
            // records. The statistics tab only allows pulling down, because its list is not paged.
            case R.id.tv_detail:
                staticsListView.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                detailTab.setTextColor(getResources().getColor(R.color.main));
                staticsTab.setTextColor(getResources().getColor(R.color.font));
                createButton.setVisibility(View.VISIBLE);
                scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
                break;
            case R.id.tv_statics:
                staticsListView.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                detailTab.setTextColor(getResources().getColor(R.color.font));
                staticsTab.setTextColor(getResources().getColor(R.color.main));
                createButton.setVisibility(View.GONE);
                scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_book,
                container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void reloadStatics(AccountBookFragment fragment) {
        fragment.loadStatics();
    }

    /**
     * Only the first call loads anything. The flag is set right after the requests are sent, not
     * when they finish.
     */
    public void loadIfNeeded() {
        if (!loaded) {
            loadAccounts(true);
            loadStatics();
            loaded = true;
        }
    }

    public static void promptDelete(
            AccountBookFragment fragment,
            int accountId,
            int position) {
        fragment.showDeleteDialog(accountId, position);
    }

    /**
     * The context must be assigned first, because the adapters, dialogs and requests built
     * afterwards all use it.
     */
    private void initViews(View rootView) {
        context = getActivity();
        createButton = (RelativeLayout) rootView.findViewById(R.id.rl_create);// 创建记录
        accountLayout = (RelativeLayout) rootView.findViewById(R.id.rl_account);//统计支出
        accountTotalText = (TextView) rootView.findViewById(R.id.tv_account);// 支出总数
        detailTab = (TextView) rootView.findViewById(R.id.tv_detail);//明细
        staticsTab = (TextView) rootView.findViewById(R.id.tv_statics);//类别统计
        dateButton = (TextView) rootView.findViewById(R.id.tv_date);//时间选择
        detailLayout = (RelativeLayout) rootView.findViewById(R.id.rl_detail);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty);

        createButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        staticsTab.setOnClickListener(this);

        // The adapters wrap the same list objects that the runnables clear and fill.
        // notifyDataSetChanged only shows those changes while accounts and statics are never
        // reassigned.
        accountAdapter = new AccountBookAdapter(context, accounts);
        staticsAdapter = new AccountBookStaticsAdapter(context, statics);

        scrollView = ((PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap));
        scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        // The refresh listener maps pull-down to a full reload with statistics and pull-up to the
        // next page.
        scrollView.setOnRefreshListener(new AccountBookRefreshListener(this));

        accountListView = (ExpandableHeightListView) rootView.findViewById(R.id.lv_account);
        accountListView.setAdapter(accountAdapter);
        accountListView.setExpanded(true);

        staticsListView = (ExpandableHeightListView) rootView.findViewById(R.id.lv_statics);
        staticsListView.setAdapter(staticsAdapter);
        staticsListView.setExpanded(true);

        // A long press opens an action sheet that offers edit or delete for that row.
        accountListView.setOnItemLongClickListener(new AccountBookItemLongClickListener(this));
    }

    private void showDeleteDialog(int accountId, int position) {
        ConfirmDialog dialog = new ConfirmDialog(
                context,
                new DeleteConfirmListener(this, accountId, position));
        dialog.setMessage("确定删除此记录？", View.VISIBLE);
        dialog.show();
    }

    /**
     * When refresh is true, the list is cleared and the cursor goes back to 0 before sending, so
     * the server gets "0" and the list runnable treats the reply as a first page. When refresh is
     * false, the current cursor is sent unchanged to fetch more.
     */
    private void loadAccounts(boolean refresh) {
        if (refresh) {
            accounts.clear();
            lastDateStamp = 0;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("last_date_stamp", lastDateStamp + "");
        data.put("date_year", year + "");
        data.put("date_month", month + "");
        new ApiServiceImpl(context).postUrl(
                data,
                "http://appserver.example/API/index.php?r=accountBook/index",
                new AccountBookListCallback(AccountBookFragment.this));
    }

    /**
     * Only the record id is sent. The position rides along in the callback so that a successful
     * reply removes that row locally, without reloading the list.
     */
    private void requestDelete(int accountId, int position) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("aid", accountId + "");
        new ApiServiceImpl(context).postUrl(data,
                "http://appserver.example/API/index.php?r=accountBook/delete",
                new AccountBookDeleteCallback(AccountBookFragment.this, position));
    }

}
