package app.listener;

public interface SelectionListener {
    void onSelected(int position);

    void onReply(int position);

    void onLikeChanged(int position, int isLike, int num);
}
