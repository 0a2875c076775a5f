/*
 * Shows the outcome of a report on the UI thread. return_code 1000 gives a fixed confirmation
 * toast, and any other code gives the server's return_info. Malformed JSON or a missing key ends
 * in the empty catch with no toast.
 */
package app.my.callback;

import app.util.ToastUtil;

import org.json.JSONObject;

public class ReportSubmitTask implements Runnable {
    public final ReportCallback owner;
    public final String response;

    public ReportSubmitTask(ReportCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                ToastUtil.show(owner.activity.context, "举报成功！我们会尽快核实并处理~");
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
