/*
 * UI-thread task that shows the failure message of a pet load request as a toast. It uses the
 * activity's context, reached through the callback.
 */
package app.my.callback;

import app.util.ToastUtil;

public class PetEditLoadErrorTask implements Runnable {
    
    public final PetEditLoadCallback callback;
    public final String message;
    
    public PetEditLoadErrorTask(PetEditLoadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Only a toast; the editor stays open.
        ToastUtil.showToast(callback.activity.context, message); 
    }
}
