package bsll.fand.multilan;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's dialogs; they read their texts from the resources that LanguageManager
 * set to the chosen language.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
