/*
 * Opens KnowledgeListActivity for the tapped category, passing its cid as cate_id and its name as
 * cate_name.
 */
package app.knowledge.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;
import com.zentavio.mobile.page.knowledge.KnowledgeListActivity;

public class KnowledgeIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexItemClickListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.context, KnowledgeListActivity.class);
        // Position is used directly as an index into categories, so the rows shown must stay in
        // the same order as that list.
        intent.putExtra("cate_id", activity.categories.get(position).getCid());
        intent.putExtra("cate_name", activity.categories.get(position).getName());
        activity.startActivity(intent);
    }
}
