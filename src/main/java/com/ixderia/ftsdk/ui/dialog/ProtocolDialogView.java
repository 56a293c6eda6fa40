/*
 * Shows an agreement as a full-screen AlertDialog whose WebView loads a bundled text asset chosen
 * by the type string. It also lets the host activity route its back press through that WebView's
 * history. showPrivacyDialog must run before onBackPressed, because it creates the WebView that
 * onBackPressed reads. Each call replaces the stored dialog and WebView.
 */
package com.ixderia.ftsdk.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class ProtocolDialogView {
    private AlertDialog alertDialog;
    private WebView webView;

    public void showPrivacyDialog(Activity activity, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent because the dialog provides the container through setView.
        View rootView = inflater.inflate(getResId(activity,"sgftsdk_dialog_protocol_webview","layout"), null);
        webView = rootView.findViewById(getResId(activity,"webview","id"));
        ImageView close = rootView.findViewById(getResId(activity,"close","id"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        TextView title = rootView.findViewById(getResId(activity,"title","id"));
        title.setText(type);
        if(type.equals("服务协议")){
            webView.loadUrl("file:///android_asset/sg_service_protocol.txt");
        }else if(type.equals("隐私政策")) {
            webView.loadUrl("file:///android_asset/sg_privacy_protocol.txt");
        }else if(type.equals("儿童隐私政策")) {
            webView.loadUrl("file:///android_asset/sg_privacy_children.txt");
        }

        builder.setView(rootView);
        alertDialog = builder.create();
        alertDialog.show();

        // 设置Dialog的大小为全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The attributes are copied from the shown dialog's window so that only width and height
        // change, and they are applied after show() to the window now on screen.
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * <pre>获取资源文件ID</pre>
     *
     * @param context context
     * @param name    name
     * @param type    layout/drawable/string/styleable/color
     * @return int
     */
    public int getResId(Context context, String name, String type) {
        // Returns 0 for a null context, the same value getIdentifier gives for an unknown name.
        if (context == null) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Goes back within the WebView's history when it can, otherwise finishes the activity; the
     * dialog itself is not dismissed here.
     */
    public void onBackPressed(Activity activity) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
