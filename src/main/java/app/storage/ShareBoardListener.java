/*
 * Handles taps on the share board that ShareHelper.showShareBoard opens. A tap on the custom
 * copy-link button arrives with no SHARE_MEDIA and copies the shared url to the clipboard. A tap
 * on a platform builds a web link card from the owner's ShareBean and shares it. The outcome is
 * reported to the owner's ShareResultListener.
 */
package app.storage;

import android.content.ClipboardManager;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.util.ToastUtil;

public class ShareBoardListener implements ShareBoardlistener {
    public final ShareHelper owner;

    public ShareBoardListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (share_media == null) {
            // This keyword must match the one passed to addButton in ShareHelper.showShareBoard,
            // otherwise the tap does nothing.
            if (snsPlatform.mKeyword.equals("umeng_sharebutton_link")) {
                ClipboardManager cm = (ClipboardManager) ShareHelper.getActivity(owner).getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(ShareHelper.getShareBean(owner).getUrl());
                ToastUtil.show(ShareHelper.getActivity(owner), "复制成功");
            }
        } else {

            // The thumbnail comes from the bean's image, and the card's title and description come
            // from its title and content.
            UMImage image = new UMImage(ShareHelper.getActivity(owner), ShareHelper.getShareBean(owner).getImage());

            UMWeb web = new UMWeb(ShareHelper.getShareBean(owner).getUrl());
            web.setTitle(ShareHelper.getShareBean(owner).getTitle());
            web.setThumb(image);  //缩略图
            web.setDescription(ShareHelper.getShareBean(owner).getContent());

            new ShareAction(ShareHelper.getActivity(owner)).withMedia(web)
                    .setPlatform(share_media).
                    setCallback(ShareHelper.getShareListener(owner)).share();

        }
    }
}
