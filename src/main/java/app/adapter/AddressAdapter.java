/*
 * Backs the shipping address list. Each row is a single text view whose text comes entirely from
 * CommonData.formatAddress for that address, so the layout of region, detail, contact and phone is
 * decided there, not here.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserAddress;

import app.util.CommonData;

import java.util.List;

/**
 * 收货地址列表：地区、详细地址、联系人、电话
 */
public class AddressAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<UserAddress> addresses;

	public AddressAdapter(Context context, List<UserAddress> addresses) {
		this.inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is made once in the constructor from the given context. Rows are inflated
		// only when the list offers no recycled view, and the text is reset on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_address, null);
		}
		((TextView) convertView.findViewById(R.id.tv_address)).setText(CommonData.formatAddress(addresses.get(position)));
		return convertView;
	}
}
