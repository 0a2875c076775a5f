package app.listener;

public interface SelectionListener {
    void onSelected(int position);

    void onRemoved(int position);

    void onRangeChanged(int position, int isLike, int num);
}
