package app.listener;

public interface ActionListener {
    void onAction();
}
