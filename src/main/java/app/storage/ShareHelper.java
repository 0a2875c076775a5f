/*
 * Holds an Activity and the ShareBean to share, and opens a share board listing WEIXIN,
 * WEIXIN_CIRCLE and QQ plus a copy-link button. Both listeners receive this instance and read its
 * fields through the static getters, so they see the current activity and bean at tap time.
 */
package app.storage;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zentavio.mobile.domain.ShareBean;

/**
 * 分享帮助类
 */
public class ShareHelper {
    public ShareBean shareBean;
    public Activity activity;
    /**
     * Field initialisers run before the constructor body, so the listeners exist while activity
     * and shareBean are still null; they read those fields only later, when a tap happens.
     */
    public ShareBoardlistener boardListener = new ShareBoardListener(this);
    public UMShareListener shareListener = new ShareResultListener(this);

    public ShareHelper(Activity activity, ShareBean shareBean) {
        this.shareBean = shareBean;
        this.activity = activity;
    }



    public static Activity getActivity(ShareHelper owner) {
        return owner.activity;
    }

    public static ShareBean getShareBean(ShareHelper owner) {
        return owner.shareBean;
    }

    public static UMShareListener getShareListener(ShareHelper owner) {
        return owner.shareListener;
    }

    public void showShareBoard() {
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).
                addButton("复制链接", "umeng_sharebutton_link", "icon_share_link", "info_icon_link")
                .setShareboardclickCallback(boardListener).open();
    }

}
