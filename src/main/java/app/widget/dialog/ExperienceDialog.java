/*
 * Bottom sheet that lists the pet knowledge levels from CommonData and passes the chosen level's
 * key to the SelectListener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.KeyValue;

import app.util.CommonData;

/**
 * 选择养狗经验，选中的级别名交给 listener
 */
public class ExperienceDialog extends Dialog implements View.OnClickListener {

    public interface SelectListener {
        void onSelected(String value);
    }

    public SelectListener listener;

    public ExperienceDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        ActionSheetDialog.setupSheet(this);
        ConfirmDialog.setText(this, R.id.tv_title, context.getString(R.string.dialog_experience_title), View.VISIBLE);
        for (KeyValue level : CommonData.getPetKnowledgeLevels()) {
            // The label shows key and value on two lines, but only the key is stored as the tag
            // and returned.
            ActionSheetDialog.addOption(this, level.getKey() + "\n" + level.getValue(), level.getKey(), this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel row has no tag, so tapping it only dismisses.
        if (v.getTag() != null) {
            listener.onSelected((String) v.getTag());
        }
    }
}
