/*
 * Shows the user agreement and privacy prompt in the shared confirm layout. The message gets the
 * two link texts inserted, and each text is turned into a clickable AgreementLinkSpan that opens
 * its page. The dialog cannot be cancelled, so the user must press agree or refuse, and the result
 * goes to the AgreementListener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.zentavio.mobile.R;

import app.storage.AgreementLinkSpan;

/**
 * 用户协议与隐私政策弹框，两个链接可点开对应网页；必须选择同意或不同意
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    public interface AgreementListener {
        void onAgree();

        void onRefuse();
    }

    public AgreementListener listener;

    public AgreementDialog(Context context, AgreementListener listener) {
        super(context);
        this.listener = listener;
        ConfirmDialog.setupConfirm(this, R.layout.dialog_confirm);
        // Back presses and outside taps do not close it, so the dialog ends only through the two
        // buttons.
        setCancelable(false);
        String agreement = context.getString(R.string.dialog_agreement_link);
        String privacy = context.getString(R.string.dialog_privacy_link);
        // The format string receives both link texts, and linkTo then finds those same texts
        // inside the result to place the spans.
        SpannableString message = new SpannableString(context.getString(R.string.dialog_agreement_message, agreement, privacy));
        linkTo(message, agreement, new AgreementLinkSpan("http://shop.example/index.php/Index/mobile/agreement", context));
        linkTo(message, privacy, new AgreementLinkSpan("http://shop.example/index.php/Index/index/privacy", context));
        ConfirmDialog.setText(this, R.id.tv_title, context.getString(R.string.dialog_agreement_title), View.VISIBLE);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans; without it
        // the links would not respond.
        ConfirmDialog.setText(this, R.id.tv_message, message, View.VISIBLE).setMovementMethod(LinkMovementMethod.getInstance());
        ConfirmDialog.setText(this, R.id.btn_cancel, context.getString(R.string.dialog_refuse), View.VISIBLE);
        ConfirmDialog.setText(this, R.id.btn_confirm, context.getString(R.string.dialog_agree), View.VISIBLE);
    }

    private static void linkTo(SpannableString message, String link, AgreementLinkSpan span) {
        // indexOf finds the first occurrence, so if the link text also appears earlier in the
        // message, the span lands there.
        int start = message.toString().indexOf(link);
        message.setSpan(span, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            listener.onAgree();
        } else {
            listener.onRefuse();
        }
    }
}
