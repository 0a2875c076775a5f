/*
 * Fills a ListView with wallet bill entries using item_wallet_log rows. Each row shows the
 * description, a creation time formatted by DateUtils.formatDateTime and a signed amount formatted
 * by PriceFormatter.formatNumber. Rows are recycled through a ViewHolder stored in the view's tag,
 * and getView reads the list given to the constructor directly.
 */
package core.mobile.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.WalletLog;

import app.storage.PriceFormatter;
import app.util.DateUtils;

import java.util.List;

/**
 * 钱包账单：说明、时间、金额（支出为 -，收入为 +）
 */
public class WalletLogAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<WalletLog> logs;

	public WalletLogAdapter(Context context, List<WalletLog> logs) {
		this.inflater = LayoutInflater.from(context);
		this.logs = logs;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int position) {
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallet_log, parent, false);
			holder = new ViewHolder();
			holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WalletLog item = logs.get(position);
		holder.descriptionView.setText(item.getDescription());
		holder.timeView.setText(DateUtils.formatDateTime(item.getCreated_time()));
		// Only is_pay equal to 1 gets a minus sign; 0 or any other value is shown as income with a
		// plus. So an is_pay of 1 with money 12 reads as a minus followed by formatNumber's text
		// for 12.
		holder.moneyView.setText((item.getIs_pay() == 1 ? "-" : "+") + PriceFormatter.formatNumber(item.getMoney()));
		return convertView;
	}

	static class ViewHolder {
		public TextView descriptionView;
		public TextView timeView;
		public TextView moneyView;
	}
}
