/*
 * Reads an unread-status reply on the UI thread and forwards data.is_unread to the live
 * ForumHomeFragment, which shows or hides its badge and passes the count to MainActivity.
 */
package app.forum;

import app.util.ToastUtil;

import org.json.JSONObject;

public class UnreadCountTask implements Runnable {

    public final UnreadResponseCallback callback;
    public final String json;

    public UnreadCountTask(UnreadResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jobj = new JSONObject(json);
            int ret = jobj.getInt("return_code");
            if (ret == 1000) {
                JSONObject data = new JSONObject(jobj.getString("data"));
                // The home fragment is reached through its static instance; when none exists, the
                // count is dropped.
                if (ForumHomeFragment.instance != null) {
                    ForumHomeFragment.instance.setUnreadCount(data.getInt("is_unread"));
                }
            } else {
                // Other return codes show return_info as a toast, using the index fragment's
                // activity as context.
                ToastUtil.showToast(callback.noteFragment.getActivity(), jobj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }
    }
}
