/*
 * Shows an API failure message on the city-choose screen and ends its pull-to-refresh, so the
 * refresh indicator stops even when no data arrived.
 */
package app.map.search;

import app.util.ToastUtil;

/**
 * 调接口错误Runnable
 */
public class CityErrorRunnable implements Runnable {

    public final CityDataCallback owner;
    public final String message;

    public CityErrorRunnable(CityDataCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity.mContext, message);
        owner.activity.refreshView.onRefreshComplete();
    }
}
