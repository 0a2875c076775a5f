/*
 * Lists UserPet rows in the item_userpet layout, with a ViewHolder kept in each row's tag. When
 * fromNote is true, the row whose pid matches AppState.currentPet gets a check mark; otherwise no
 * row is checked. currentPet is read again on every bind. After it changes, the owner must call
 * notifyDataSetChanged to move the mark.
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
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.view.CircleImageView;

import app.config.AppState;
import app.util.ImageUrls;

import java.util.List;

/**
 * 狗狗列表：头像、名字、性别、品种、年龄；从记录进入时勾选当前狗狗
 */
public class PetListAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Context context;
	public List<UserPet> pets;
	/**
	 * Fixed in the constructor. When false, every check mark stays hidden.
	 */
	public boolean fromNote;

	public PetListAdapter(Context context, List<UserPet> pets, boolean fromNote) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.pets = pets;
		this.fromNote = fromNote;
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_userpet, null);
			holder = new ViewHolder();
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.genderText = (TextView) convertView.findViewById(R.id.tv_gender);
			holder.speciesText = (TextView) convertView.findViewById(R.id.tv_species);
			holder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
			holder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserPet pet = pets.get(position);
		holder.nameText.setText(pet.getPet_name());
		// Only gender 1 shows "公狗". Every other value, including 0, shows "母狗".
		holder.genderText.setText(pet.getPet_gender() == 1 ? "公狗" : "母狗");
		holder.speciesText.setText(pet.getPet_species());
		holder.ageText.setText(pet.getPet_age());
		// Unlike the family list, the avatar here comes from the pet's own avatar field, passed
		// through thumbnailUrl.
		Glide.with(context).load(ImageUrls.thumbnailUrl(pet.getPet_avatar())).into(holder.avatarView);
		// A null currentPet leaves every row unchecked. For example, if currentPet has pid 7, only
		// the row with pid 7 is checked.
		boolean checked = fromNote && AppState.currentPet != null && AppState.currentPet.getPid() == pet.getPid();
		// Visibility is set in both cases, so a recycled row loses a check it showed before.
		holder.checkView.setVisibility(checked ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		public CircleImageView avatarView;
		public TextView nameText, genderText, speciesText, ageText;
		public ImageView checkView;
	}
}
