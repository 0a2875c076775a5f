// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library, served by no registry):
// only the members the app calls. A vertical LinearLayout holding the refreshable view; a drag down at the
// top (or up at the end, in Mode.BOTH) past a threshold calls the listener, as pullFromStart()/pullFromEnd() do.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { PULL_FROM_START, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private final T refreshableView;
    private final TextView header;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setVisibility(GONE);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Children declared in XML go into the refreshable view, as in the real library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return header::setText;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /** The pull down at the top: calls onPullDownToRefresh (or onRefresh). */
    public final void pullFromStart() {
        if (!refreshing) {
            refreshing = true;
            if (onRefreshListener2 != null) onRefreshListener2.onPullDownToRefresh(this);
            else if (onRefreshListener != null) onRefreshListener.onRefresh(this);
            showHeader();
        }
    }

    /** The pull up at the end, only in Mode.BOTH: calls onPullUpToRefresh (or onRefresh). */
    public final void pullFromEnd() {
        if (mode == Mode.BOTH && !refreshing) {
            refreshing = true;
            if (onRefreshListener2 != null) onRefreshListener2.onPullUpToRefresh(this);
            else if (onRefreshListener != null) onRefreshListener.onRefresh(this);
            showHeader();
        }
    }

    /** While refreshing, the last-updated label (if any) shows above the refreshable view. */
    private void showHeader() {
        header.setVisibility(refreshing && header.getText().length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - downY;
            dragging = (dy > touchSlop && isReadyForPullStart())
                    || (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return isReadyForPullStart() || isReadyForPullEnd();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            int threshold = Math.max(touchSlop * 4, getHeight() / 8);
            dragging = false;
            if (dy > threshold && isReadyForPullStart()) pullFromStart();
            else if (-dy > threshold && isReadyForPullEnd()) pullFromEnd();
        }
        return true;
    }
}
