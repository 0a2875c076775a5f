/*
 * Runs Runnables on the main thread after a delay, optionally grouped under a string task id so
 * that cancel can drop every pending run of that id at once. Each id maps to one reference-counted
 * TaskToken, used as the Handler token for postAtTime. The map is guarded by locking on TOKENS.
 */
package app.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

final public class TaskScheduler {
    public static final Handler MAIN_HANDLER = new MainHandler(Looper.getMainLooper());
    public static final Map<String, TaskToken> TOKENS = new HashMap<String, TaskToken>();

    public static void release(TaskToken token) {
        releaseToken(token);
    }

    /**
     * 获取任务令牌用于标识一个任务
     *
     * @param taskId 任务ID
     */
    public static TaskToken acquireToken(String taskId) {
        synchronized (TOKENS) {
            TaskToken token = TOKENS.get(taskId);
            if (token == null) {
                token = new TaskToken(taskId);
                TOKENS.put(taskId, token);
            }
            ++token.refCount;
            return token;
        }
    }

    public static void postDelayed(String taskId, Runnable task, long delay) {
        // An empty id posts without a token, so those runs cannot be removed through cancel.
        if ("".equals(taskId)) {
            MAIN_HANDLER.postDelayed(task, delay);
        } else {
            // The run time is based on uptime: a delay of 500 at uptime 1000 runs at 1500. Every
            // post adds one reference to the token.
            long runAt = SystemClock.uptimeMillis() + delay;
            MAIN_HANDLER.postAtTime(task, acquireToken(taskId), runAt);
        }
    }

    public static void cancel(String taskId) {
        TaskToken token;
        synchronized (TOKENS) {
            // The token is removed from the map first, so a later postDelayed with the same id
            // gets a fresh token that this cancel does not affect.
            token = TOKENS.remove(taskId);
        }

        if (token == null)
            return;
        MAIN_HANDLER.removeCallbacksAndMessages(token);
    }

    public static void releaseToken(TaskToken token) {
        synchronized (TOKENS) {
            if (--token.refCount == 0) {
                String taskId = token.taskId;
                TaskToken lastToken = TOKENS.remove(taskId);
                // If the id now maps to a different token, such as one created after a cancel,
                // that mapping is put back.
                if (lastToken != token)
                    TOKENS.put(taskId, lastToken);
            }
        }
    }

    static final class TaskToken {
        public int refCount = 0;
        public final String taskId;

        public TaskToken(String taskId) {
            this.taskId = taskId;
        }
    }
}
