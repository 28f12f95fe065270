/*
 * A full-screen dialog that shows a contact email and lets the user either close it or open a mail
 * app with a message pre-filled with app and device details. Showing it logs a
 * "refuse_switch_number" event, creating the EventTracker first if none exists. The context given
 * to the constructor starts the mail activity, while getContext() supplies resources and package
 * data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bsll.fand.multilan.BaseDialog;

import com.dropping.ball.jungle.two.android.R;

public class InterceptDialog extends BaseDialog implements View.OnClickListener {


    private Context context;
    private String email;
    public InterceptDialog(@NonNull Context context, String email) {
        super(context, R.style.TransparentDialog);
        this.context=context;
        this.email=email;
    }


    /**
     * 获取应用程序名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // Returns null for a null package name or when the lookup throws, for example for a
        // package that is not installed. Callers get null instead of an exception.
        String appLabel = null;
        if (packageName == null) {
            return appLabel;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            if (info != null) {
                appLabel = packageManager.getApplicationLabel(info).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appLabel;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_go_setting) {

            // ACTION_SENDTO with a mailto: URI targets mail apps only. The subject takes the label
            // and version code; the body takes the label, app name, version code, day count,
            // device model, Android release and IP, in that order.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            int versionCode = PackageUtils.getVersionCode(getContext(), getContext().getPackageName());
            String appName = PackageUtils.getAppName(getContext(), getContext().getPackageName());
            String appLabel = getAppLabel(getContext(), getContext().getPackageName());
            int dayCount = TimeUtils.getDayCount(getContext(), System.currentTimeMillis());
            String deviceModel = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            String ip = Hashing.getIp(getContext());
            intent.setData(Uri.parse("mailto:" + email));
            String title = String.format(getContext().getResources().getString(R.string.intecept_mail_title),appLabel,versionCode+"");
            String content= String.format(getContext().getResources().getString(R.string.intecept_mail_content),appLabel,appName,versionCode+"",dayCount+"",deviceModel,version,ip);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // If no app can handle the intent, the exception is caught and printed, so the click
            // does nothing visible.
            try {
                context.startActivity(intent);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_intecept);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.tv_go_setting).setOnClickListener(this);
        TextView tvEmail=findViewById(R.id.tv_email);
        // The tip text receives the email as its format argument.
        tvEmail.setText(context.getResources().getString(R.string.intecept_tip1,email));
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(). A width and height of -1 mean
        // MATCH_PARENT, and zero decor padding lets the layout reach the screen edges.
        super.show();

        EventTracker tracker=EventTracker.getInstance();
        if(tracker==null){
            tracker=EventTracker.create(getContext());
        }
        tracker.event("refuse_switch_number").send();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
        // Back presses and outside touches cannot dismiss the dialog, so inside this class only
        // the close button ends it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }
}
