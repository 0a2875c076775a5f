/*
 * Reports share outcomes to the user as toasts on the owner's activity: a failure or a
 * cancellation each shows a message, while start and success show nothing.
 */
package app.storage;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtil;

public class ShareResultListener implements UMShareListener {
    public final ShareHelper owner;

    public ShareResultListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.show(ShareHelper.getActivity(owner), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.show(ShareHelper.getActivity(owner), "分享取消");
    }

}
