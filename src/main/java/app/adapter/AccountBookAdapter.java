/*
 * Backs the account book detail list. getView inflates item_account_book only when no recycled row
 * is offered, then fills it through the static bindRow. The statistics adapter calls bindRow too,
 * so both lists share one row layout. bindRow resolves the entry type to a category with
 * CommonData.findCategory for the icon and name, and formats the amount with
 * PriceFormatter.formatYuan.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.AccountBook;
import com.zentavio.mobile.domain.MallCategory;

import app.storage.PriceFormatter;
import app.util.CommonData;

import java.util.List;

/**
 * 记账明细：分类图标和名称、金额、备注、日期
 */
public class AccountBookAdapter extends BaseAdapter {

	public Context context;
	public List<AccountBook> accounts;

	public AccountBookAdapter(Context context, List<AccountBook> accounts) {
		this.context = context;
		this.accounts = accounts;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account_book, null);
		}
		AccountBook account = accounts.get(position);
		bindRow(convertView, account.getType(), account.getExpense(), account.getRemark(), account.getHappen_date());
		return convertView;
	}

	/**
	 * 明细和统计共用一行：分类图标和名称、金额、说明、日期
	 */
	public static void bindRow(View row, int type, double expense, String remark, String date) {
		// Every view is set on each call, so a recycled row never shows text left from its
		// previous entry. The statistics list passes an empty date to blank that field.
		MallCategory category = CommonData.findCategory(type, null);
		((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(category.getIcon());
		((TextView) row.findViewById(R.id.tv_name)).setText(category.getName());
		((TextView) row.findViewById(R.id.tv_price)).setText(PriceFormatter.formatYuan(expense));
		((TextView) row.findViewById(R.id.tv_remark)).setText(remark);
		((TextView) row.findViewById(R.id.tv_date)).setText(date);
	}
}
