/*
 * Grid adapter over a list of local videos. Each cell loads its cover from the video path with
 * Glide and shows the duration as minutes and seconds. One shared click listener maps a tapped
 * cell back to its position through the view tag. Clicks are ignored until a selection listener is
 * set.
 */
package app.mobile.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.LocalVideoModel;

import java.util.List;
import java.util.Locale;

/**
 * 相册视频网格：封面与时长，点击选中
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.Holder> implements View.OnClickListener {

    public interface OnVideoSelectedListener {
        void onVideoSelected(int position, LocalVideoModel model);
    }

    public Context context;
    public List<LocalVideoModel> videoList;
    public OnVideoSelectedListener listener;

    public VideoAlbumAdapter(Context context, List<LocalVideoModel> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    /**
     * Replaces the list reference without copying it and rebinds every cell. null is accepted,
     * because getItemCount treats it as an empty grid.
     */
    public void setData(List<LocalVideoModel> list) {
        videoList = list;
        notifyDataSetChanged();
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalVideoModel model = videoList.get(position);
        Glide.with(context).load(model.getVideoPath()).into(holder.thumbView);
        // Duration is in milliseconds and is split into mm:ss from whole seconds. For example,
        // 125000 gives 125 s and "02:05". Minutes are not capped, so 3600000 shows "60:00".
        long seconds = model.getDuration() / 1000;
        holder.durationView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        // The tag holds the position from the last bind. onClick reads it back and looks up the
        // model in the current list at tap time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (listener != null) {
            listener.onVideoSelected(position, videoList.get(position));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView durationView;

        public Holder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
            durationView = (TextView) view.findViewById(R.id.tv_duration);
        }
    }
}
