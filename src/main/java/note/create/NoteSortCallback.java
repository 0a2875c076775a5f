package note.create;

import app.api.ApiCallback;
import app.util.ToastUtil;
import com.zentavio.mobile.page.note.NoteSortListActivity;

public class NoteSortCallback implements ApiCallback<String> {
    
    public final NoteSortListActivity activity;
    
    public NoteSortCallback(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new NoteListLoadTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        // Failure is handled inline, not posted; the toast and onRefreshComplete run on whichever
        // thread calls onFailure.
        ToastUtil.showToast(activity.context, msg);
        activity.listView.onRefreshComplete();
    }
}
