/*
 * Turns a report response into a toast on the UI thread. Return_code 1000 shows a fixed
 * confirmation text, and any other code shows the server's return_info. If parsing throws, no
 * toast is shown.
 */
package app.forum.callback;

import app.util.ToastUtil;

import org.json.JSONObject;

public class ForumPostReportResultTask implements Runnable {
    public final ForumPostReportListener listener;
    public final String json;

    public ForumPostReportResultTask(ForumPostReportListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int returnCode = jsonObj.getInt("return_code");
            if (returnCode == 1000) {
                ToastUtil.showToast(listener.activity.context, "举报成功！我们会尽快核实并处理~");
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
