/*
 * Shows a fixed String array of tag names, one name per row of the item_select layout. getItem
 * returns the name itself, so a click handler receives the tag string.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;

/**
 * 记录分类列表，一行一个分类名
 */
public class TagAdapter extends BaseAdapter {

	public Context context;
	public String[] tags;

	public TagAdapter(Context context, String[] tags) {
		this.context = context;
		this.tags = tags;
	}

	@Override
	public int getCount() {
		return tags.length;
	}

	@Override
	public Object getItem(int position) {
		return tags[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select, null);
		}
		((TextView) convertView.findViewById(R.id.node_name)).setText(tags[position]);
		return convertView;
	}
}
