/*
 * Shows a list of districts as single-line rows with each item's name, reusing recycled row views
 * through a ViewHolder kept as the view's tag. getItem returns null, while getItemId returns the
 * position itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.DistrictItem;

import java.util.List;

public class DistrictAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Context context;
	public List<DistrictItem> districts;
	public ViewHolder holder;

	public DistrictAdapter(Context context, List<DistrictItem> districts) {
		this.inflater = LayoutInflater.from(context);
		this.districts = districts;
		this.context = context;
	}

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its holder tagged only when no recycled view is passed in;
		// otherwise the tagged holder is reused and only the text is rebound.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_select, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.node_name);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		DistrictItem item = districts.get(position);
		holder.nameView.setText(item.getName());;
		
		return convertView;
	}

	static class ViewHolder {
		public TextView nameView;
	}

}
