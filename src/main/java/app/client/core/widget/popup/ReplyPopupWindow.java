package app.client.core.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumReply;

import java.util.HashMap;

import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.util.ToastUtil;

/**
 * 回复输入弹窗（帖子详情、回复详情共用）：文字加一张可选图片，发送到 forumReply/create。
 * 图片由页面选择（listener.onPickImage），选好后页面调用 setImagePath；有图片时先取上传凭证上传图片。
 */
public class ReplyPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface ReplyDialogListener {
        // 请页面选择一张图片
        void onPickImage();

        // 回复成功：新回复和帖子的回复总数
        void onReplySent(ForumReply reply, int replyNum);
    }

    public Context context;
    public int pid, toRid, toUid, ridFloor;
    public String imagePath;
    public EditText contentEdit;
    public ImageView imageView;
    public ReplyDialogListener listener;

    public ReplyPopupWindow(Context context, int pid, ReplyDialogListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_reply, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.pid = pid;
        this.listener = listener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentEdit = (EditText) getContentView().findViewById(R.id.et_content);
        imageView = (ImageView) getContentView().findViewById(R.id.iv_image);
        imageView.setOnClickListener(this);
        getContentView().findViewById(R.id.iv_add_image).setOnClickListener(this);
        getContentView().findViewById(R.id.btn_send).setOnClickListener(this);
    }

    public void bind(int toRid, int toUid, String toNickname, int ridFloor) {
        this.toRid = toRid;
        this.toUid = toUid;
        this.ridFloor = ridFloor;
        contentEdit.setHint(context.getString(R.string.forum_reply_hint, toNickname));
    }

    public void setImagePath(String path) {
        imagePath = path;
        imageView.setVisibility(path == null ? View.GONE : View.VISIBLE);
        if (path != null) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_image:
                listener.onPickImage();
                break;
            case R.id.iv_image:
                setImagePath(null);
                break;
            case R.id.btn_send:
                if (contentEdit.getText().toString().trim().length() == 0 && imagePath == null) {
                    ToastUtil.showToast(context, R.string.forum_reply_empty);
                } else if (imagePath != null) {
                    new ApiServiceImpl(context).getUploadToken(new HashMap<String, String>(), new ReplySendCallback(this, true));
                } else {
                    sendReply("");
                }
                break;
        }
    }

    public void sendReply(String imageName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", "" + pid);
        params.put("content", contentEdit.getText().toString().trim());
        params.put("to_rid", "" + toRid);
        params.put("to_uid", "" + toUid);
        params.put("rid_floor", "" + ridFloor);
        params.put("image_name", imageName);
        new ApiServiceImpl(context).postUrl(params, ApiEndpoints.forumReplyCreate, new ReplySendCallback(this, false));
    }
}
