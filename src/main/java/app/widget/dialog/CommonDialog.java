/*
 * Factory for small dialogs: a full-size image viewer, a hint with a single button, and several
 * bottom menus built on the ActionSheetDialog helpers. Menus use the menu helper for layout and
 * addOption for items, and each item's tag holds its string value. onClick always dismisses, then
 * passes the tag of a tagged view to ValueListener.onValueChanged. Views without a tag, such as
 * the cancel row, the image and the hint button, just close the dialog.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;

import app.listener.ValueListener;
import app.util.ImageUrls;

/**
 * 弹框工厂：看大图、提示、性别选择、帖子菜单、回复菜单、举报原因。
 * 选项菜单点中后把该项的值交给 ValueListener.onValueChanged。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    public ValueListener listener;

    /**
     * The constructor is private, so instances only come from the static factories, which each set
     * up their own layout.
     */
    private CommonDialog(Context context, ValueListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 查看大图（图片 key），点击图片关闭
     */
    public static Dialog createImage(Context context, String imageUrl) {
        // The listener is null, so clicking the image only dismisses.
        CommonDialog dialog = new CommonDialog(context, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        ImageView image = (ImageView) dialog.findViewById(R.id.iv_image);
        // The key is turned into a full image URL by ImageUrls.originUrl before loading.
        Glide.with(context).load(ImageUrls.originUrl(imageUrl)).into(image);
        image.setOnClickListener(dialog);
        return dialog;
    }

    /**
     * 查看头像大图（头像 key）
     */
    public static Dialog createWithAvatar(Context context, String avatar) {
        return createImage(context, avatar);
    }

    /**
     * 提示：标题为空时不显示标题
     */
    public static Dialog createHint(Context context, String title, String msg) {
        CommonDialog dialog = new CommonDialog(context, null);
        ConfirmDialog.setupConfirm(dialog, R.layout.dialog_confirm);
        // title must not be null, since its length is read; an empty title hides the title view.
        ConfirmDialog.setText(dialog, R.id.tv_title, title, title.length() > 0 ? View.VISIBLE : View.GONE);
        ConfirmDialog.setText(dialog, R.id.tv_message, msg, View.VISIBLE);
        ConfirmDialog.setText(dialog, R.id.btn_confirm, context.getString(R.string.dialog_known), View.VISIBLE);
        // Only the confirm button is shown; it has no tag, so pressing it just dismisses.
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * 性别选择，交给 listener "male" 或 "female"
     */
    public static Dialog createGenderChoice(Context context, boolean isPet, ValueListener listener) {
        CommonDialog dialog = menu(context, listener);
        dialog.addOption(isPet ? R.string.dialog_male_pet : R.string.dialog_male, "male");
        dialog.addOption(isPet ? R.string.dialog_female_pet : R.string.dialog_female, "female");
        return dialog;
    }

    /**
     * 帖子菜单："collect"（收藏/取消收藏），楼主 "delete"，其他人 "report"
     */
    public static Dialog createPostMenu(Context context, boolean isCollected, boolean isOwner, ValueListener listener) {
        CommonDialog dialog = menu(context, listener);
        dialog.addOption(isCollected ? R.string.dialog_uncollect : R.string.dialog_collect, "collect");
        if (isOwner) {
            dialog.addOption(R.string.dialog_delete, "delete");
        } else {
            dialog.addOption(R.string.dialog_report, "report");
        }
        return dialog;
    }

    /**
     * 举报一条回复：交给 listener 选中的举报原因文字
     */
    public static Dialog createReportDialog(Context context, ValueListener listener) {
        CommonDialog dialog = menu(context, listener);
        for (String reason : context.getResources().getStringArray(R.array.dialog_report_reasons)) {
            // Each reason string is both the label and the tag, so the listener gets the visible
            // reason text.
            ActionSheetDialog.addOption(dialog, reason, reason, dialog);
        }
        return dialog;
    }

    /**
     * 回复菜单："reply"，可举报时 "report"，可删除时 "delete"
     */
    public static Dialog createReplyMenu(Context context, boolean canReport, boolean canDelete, ValueListener listener) {
        CommonDialog dialog = menu(context, listener);
        dialog.addOption(R.string.dialog_reply, "reply");
        if (canReport) {
            dialog.addOption(R.string.dialog_report, "report");
        }
        if (canDelete) {
            dialog.addOption(R.string.dialog_delete, "delete");
        }
        return dialog;
    }

    /**
     * Wraps construction and sheet setup so every menu gets the bottom layout and the dialog as
     * the cancel handler.
     */
    private static CommonDialog menu(Context context, ValueListener listener) {
        CommonDialog dialog = new CommonDialog(context, listener);
        ActionSheetDialog.setupSheet(dialog);
        return dialog;
    }

    private void addOption(int textId, String value) {
        ActionSheetDialog.addOption(this, getContext().getString(textId), value, this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Both checks are needed: image and hint dialogs have no listener, and the cancel row and
        // buttons carry no tag.
        if (listener != null && v.getTag() != null) {
            listener.onValueChanged(v.getTag());
        }
    }
}
