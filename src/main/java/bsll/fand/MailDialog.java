/*
 * Shows a dialog with a url line and a mail field, and passes the trimmed field text to the submit
 * listener when the button is pressed. setup must run before the dialog is first shown, because
 * onCreate reads the stored url only then.
 */
package bsll.fand;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import bsll.fand.multilan.BaseDialog;

import com.dropping.ball.jungle.two.android.R;

/**
 * Asks for the user's mail address and hands it to its submit listener.
 */
public class MailDialog extends BaseDialog {
    /** Receives the address typed in when the user submits. */
    public interface OnSubmitListener {
        void onSubmit(String mail);
    }

    private String url;
    private OnSubmitListener onSubmitListener;

    public MailDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    /**
     * Only url is stored here, and it is put into the tv_url text when onCreate runs.
     */
    public void setup(AdSdkImpl sdk, int clubId, String url, String customerUrl) {
        this.url = url;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mail);
        ((TextView) findViewById(R.id.tv_url)).setText(url);
        EditText mail = findViewById(R.id.et_mail);
        // The listener is read at tap time, so one set after the dialog is shown still gets the
        // address. With none set, the tap does nothing.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit(mail.getText().toString().trim());
            }
        });
    }
}
