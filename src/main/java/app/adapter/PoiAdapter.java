/*
 * Shows nearby AMap PoiItem results, one TextView per row, and highlights the row at
 * selectedPosition. The owner calls setSelectedPosition and then notifyDataSetChanged to repaint,
 * because the setter does not refresh the list itself. The index starts at 0, so the first result
 * is highlighted until another is chosen.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zentavio.mobile.R;

import java.util.List;

/**
 * 地图选点的附近地点列表：选中的一行高亮
 */
public class PoiAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<PoiItem> poiItems;
	public int selectedPosition = 0;

	public PoiAdapter(Context context, List<PoiItem> poiItems) {
		this.inflater = LayoutInflater.from(context);
		this.poiItems = poiItems;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return poiItems.size();
	}

	@Override
	public Object getItem(int position) {
		return poiItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflated root is cast straight to TextView, so the item_route_input layout must be a
		// single TextView. It is inflated with attachToRoot false because the ListView adds it
		// itself.
		TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.item_route_input, parent, false));
		PoiItem item = poiItems.get(position);
		// The title and snippet go on two lines, separated by a newline.
		view.setText(item.getTitle() + "\n" + item.getSnippet());
		boolean selected = position == selectedPosition;
		// Background and text color are both set on every bind, so a recycled row drops a
		// highlight it no longer owns.
		view.setBackgroundColor(selected ? Color.parseColor("#F97644") : Color.TRANSPARENT);
		view.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
		return view;
	}
}
