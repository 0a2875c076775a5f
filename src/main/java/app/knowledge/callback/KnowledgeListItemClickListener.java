/*
 * Opens KnowledgeDetailActivity for the tapped entry, passing its kid and title as extras.
 */
package app.knowledge.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.knowledge.KnowledgeDetailActivity;
import com.zentavio.mobile.page.knowledge.KnowledgeListActivity;

public class KnowledgeListItemClickListener implements AdapterView.OnItemClickListener {
    public final KnowledgeListActivity activity;

    public KnowledgeListItemClickListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.context, KnowledgeDetailActivity.class);
        // Position indexes items directly, so the rows must stay in the same order as items.
        intent.putExtra("kid", activity.items.get(position).getKid());
        intent.putExtra("title", activity.items.get(position).getTitle());
        activity.startActivity(intent);
    }
}
