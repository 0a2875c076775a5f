package app.listener;

/**
 * 点赞状态回调：列表位置、是否点赞、点赞数
 */
public interface LikeListener {
    void onLikeChanged(int position, int isLike, int num);
}
