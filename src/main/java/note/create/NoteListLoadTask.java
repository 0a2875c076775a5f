/*
 * Appends a page of notes to NoteSortListActivity on the UI thread. When return_code is 1000, a
 * non-empty note_list is added and lastDate moves to the last note's date stamp. An empty page
 * shows the empty view only when no notes are loaded at all, and other codes toast return_info.
 */
package note.create;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NoteDetail;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class NoteListLoadTask implements Runnable {
    public final NoteSortCallback callback;
    public final String response;
    
    public NoteListLoadTask(NoteSortCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try  {
            JSONObject object = new JSONObject(response);
            
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                List<NoteDetail> notes = JsonHelper.parseJsonList(object.getString("note_list"), new NoteDetail());
                if (notes.size() > 0) {
                    callback.activity.notes.addAll(notes);
                    // lastDate is read from the page just parsed; for a page of three notes, index
                    // 2 supplies it.
                    callback.activity.lastDate = notes.get(notes.size() - 1).getNote_date_stamp();
                    callback.activity.adapter.notifyDataSetChanged();
                } else if (callback.activity.notes.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.listView.setVisibility(View.GONE);
                    callback.activity.emptyView.show(R.drawable.icon_empty_list, "您还没有添加相关记录");
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {}
        
        // Runs on every outcome, so the header or footer spinner closes even after a caught
        // exception.
        callback.activity.listView.onRefreshComplete();
    }
}
