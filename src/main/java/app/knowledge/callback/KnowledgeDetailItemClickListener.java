/*
 * Reloads the knowledge detail through refreshDetail whenever a list item is clicked. Every row,
 * whatever its position or id, triggers the same reload.
 */
package app.knowledge.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.knowledge.KnowledgeDetailActivity;

public class KnowledgeDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailItemClickListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        KnowledgeDetailActivity.refreshDetail(activity);
    }
}
