package app.listener;

/**
 * 视频裁剪回调：取消，或选定起止时间（毫秒）
 */
public interface OnTrimVideoListener {
    void onCancel();

    void onTrim(long startMs, long endMs);
}
