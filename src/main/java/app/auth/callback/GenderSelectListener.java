/*
 * Stores the chosen gender on RegInfoActivity. "male" sets gender 1 and the 男生 label, and any
 * other value sets 2 and 女生.
 */
package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.listener.ValueListener;

public class GenderSelectListener implements ValueListener {
    public final RegInfoActivity activity;

    public GenderSelectListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object o) {
        // A null value would throw here in toString.
        if (o.toString().equals("male")) {
            activity.gender = 1;
            activity.tvGender.setText("男生");
        } else {
            activity.gender = 2;
            activity.tvGender.setText("女生");
        }
    }
}
