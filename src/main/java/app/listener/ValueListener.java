package app.listener;

/**
 * 单值回调（选择性别、菜单操作等）
 */
public interface ValueListener {
    void onValueChanged(Object value);
}
