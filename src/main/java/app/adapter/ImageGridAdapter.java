/*
 * Backs an image picker grid. getCount is the image count plus one, and the extra last cell is the
 * add tile. getView shows the add label only in that cell and loads images from their path or URL
 * with Glide. onClick uses the position tag to tell an image tap from an add tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;

import java.util.List;

/**
 * 图片九宫格适配器：已选图片（本地路径或网址）加末尾的“添加”格。
 * 点图片交给 listener.onItemClick(位置)，点“添加”交给 listener.onAddClick()；张数上限由页面自己判断。
 */
public class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {

    public interface ImageGridListener {
        void onAddClick();

        void onItemClick(int pos);
    }

    public Context context;
    public List<String> images;
    public ImageGridListener listener;

    public ImageGridAdapter(Context context, List<String> images, ImageGridListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so its position returns null. With 3 images, positions 0 to 2
        // return paths and position 3 returns null.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_bottom_menu, parent, false);
        boolean isImage = position < images.size();
        view.findViewById(R.id.tv_add).setVisibility(isImage ? View.GONE : View.VISIBLE);
        if (isImage) {
            Glide.with(context).load(images.get(position)).into((ImageView) view.findViewById(R.id.iv_image));
        }
        // The position is read back in onClick. With an empty list the only cell is position 0,
        // which equals images.size() and so calls onAddClick.
        view.setTag(position);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position < images.size()) {
            listener.onItemClick(position);
        } else {
            listener.onAddClick();
        }
    }
}
