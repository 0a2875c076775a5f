/*
 * When run, ends the current app process by killing its own process id.
 */
package app.util;

/**
 * 启动安装程序后结束本进程
 */
public class KillProcessTask implements Runnable {
    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
