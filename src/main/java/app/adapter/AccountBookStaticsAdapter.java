/*
 * Backs the per-category statistics list by reusing the account book row. Each item's type and
 * total expense go through AccountBookAdapter.bindRow, and the percent string is shown in the
 * remark slot.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.AccountBookStatics;

import java.util.List;

/**
 * 记账分类统计：分类图标和名称、合计、占比
 */
public class AccountBookStaticsAdapter extends BaseAdapter {

	public Context context;
	public List<AccountBookStatics> statics;

	public AccountBookStaticsAdapter(Context context, List<AccountBookStatics> statics) {
		this.context = context;
		this.statics = statics;
	}

	@Override
	public int getCount() {
		return statics.size();
	}

	@Override
	public Object getItem(int position) {
		return statics.get(position);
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
		AccountBookStatics item = statics.get(position);
		// The percent fills the remark view and the empty string clears the date view. For a total
		// of 120.5 with percent "30%", the row shows the formatted total and "30%" beside the
		// category icon and name.
		AccountBookAdapter.bindRow(convertView, item.getType(), item.getTotal_expense(), item.getPercent(), "");
		return convertView;
	}
}
