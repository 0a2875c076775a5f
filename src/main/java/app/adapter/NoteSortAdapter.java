/*
 * Binds NoteDetail rows into the item_note_sort layout. A ViewHolder kept in each row's tag lets
 * recycled rows reuse their views. On every bind the row gets a new NoteItemClickListener that
 * holds this adapter and the note's nid. Button clicks therefore reach the NoteActionListener
 * through the listener field. The notes list is kept by reference, so the owner changes it and
 * calls notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.NoteDetail;

import app.util.ImageUrls;

import java.util.List;

/**
 * 记录列表：日期、内容、分类、体重/花费、首张图片，以及编辑、删除按钮
 */
public class NoteSortAdapter extends BaseAdapter {

	public Context context;
	public List<NoteDetail> notes;
	public NoteActionListener listener;

	public NoteSortAdapter(Context context, List<NoteDetail> notes, NoteActionListener listener) {
		this.context = context;
		this.notes = notes;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int position) {
		return notes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not the nid, so it shifts when earlier notes are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The findViewById lookups run only when a row is inflated. Recycled rows take the
			// holder from the tag instead.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_note_sort, null);
			holder = new ViewHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tagText = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.editButton = (TextView) convertView.findViewById(R.id.btn_edit);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.btn_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NoteDetail note = notes.get(position);
		holder.dateText.setText(note.getNote_date());
		holder.contentText.setText(note.getContent());
		// 体重记录显示体重，记账显示花费，其余显示分类
		String tag = note.getNote_tag() == null ? "" : note.getNote_tag();
		// Types 1 and 4 replace the tag text. A type 1 note with weight 5.2 shows "5.2kg", and a
		// type 4 note with expense 30 shows "￥30". Other types show the tag, or an empty string
		// when the tag is null.
		if (note.getNote_type() == 1) {
			tag = note.getWeight() + "kg";
		} else if (note.getNote_type() == 4) {
			tag = "￥" + note.getExpense();
		}
		holder.tagText.setText(tag);

		// 有图片或视频时显示第一张缩略图
		if (note.getFile_list() != null && note.getFile_list().size() > 0) {
			// Only the first file is shown. When its file type is 3, the video cover URL is used
			// instead of the file URL.
			String key = note.getFile_list().get(0).getFile_type() == 3
					? note.getFile_list().get(0).getVideo_img_url() : note.getFile_list().get(0).getFile_url();
			holder.imageView.setVisibility(View.VISIBLE);
			Glide.with(context).load(ImageUrls.thumbUrl(key)).into(holder.imageView);
		} else {
			// The image is hidden on every bind without files. Otherwise a recycled row would keep
			// the previous note's picture.
			holder.imageView.setVisibility(View.GONE);
		}

		// A new listener per bind keeps the nid in step with the current row when views are
		// recycled.
		NoteItemClickListener clickListener = new NoteItemClickListener(this, note.getNid());
		holder.editButton.setOnClickListener(clickListener);
		holder.deleteButton.setOnClickListener(clickListener);
		return convertView;
	}

	/**
	 * 编辑、删除记录的回调
	 */
	public interface NoteActionListener {
		void onEditNote(int nid);

		/**
		 * In the shown code this is called only from NoteDeleteCallback, on the UI thread, after
		 * the server returns 1000.
		 */
		void onDeleteNote(int nid);
	}

	static class ViewHolder {
		public TextView dateText, contentText, tagText, editButton, deleteButton;
		public ImageView imageView;
	}
}
