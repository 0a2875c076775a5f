/*
 * Handler bound to the looper given at construction, with no message handling of its own.
 */
package app.storage;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler，TaskScheduler 用它投递延时任务
 */
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
