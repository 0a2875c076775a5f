/*
 * Dialog list click handler that looks up the tapped row index in values. values must therefore be
 * in the same order as the shown menu items. An index past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package app.my.callback;

import android.content.DialogInterface;

import app.listener.ValueListener;

/**
 * Menu item pick on the profile page: hands the picked item's value to the listener.
 */
public class ProfileMenuClickListener implements DialogInterface.OnClickListener {
    public final String[] values;
    public final ValueListener listener;

    public ProfileMenuClickListener(String[] values, ValueListener listener) {
        this.values = values;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onValueChanged(values[which]);
    }
}
