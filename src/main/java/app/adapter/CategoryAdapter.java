/*
 * Backs the pet knowledge category grid with one cell per category in list order, so a grid
 * position maps directly to an index in categories.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.KnowledgeCategory;

import java.util.List;

/**
 * 养宠知识分类格子：一格一个分类名，与分类列表一一对应
 */
public class CategoryAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<KnowledgeCategory> categories;

	public CategoryAdapter(Context context, List<KnowledgeCategory> categories) {
		this.inflater = LayoutInflater.from(context);
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false resolves the cell's layout
			// parameters for the grid without adding the cell to it. Only the name text is set per
			// position.
			convertView = inflater.inflate(R.layout.item_select, parent, false);
		}
		((TextView) convertView.findViewById(R.id.node_name)).setText(categories.get(position).getName());
		return convertView;
	}
}
