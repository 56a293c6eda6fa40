/*
 * Shows a web page in a full-screen activity, chosen by the "jumpUrl" string extra. Codes "1" and
 * "2" open the same annex page, "3" opens a second annex, and "4" opens the site's home page, each
 * with its own header title. Views are looked up by name at runtime, and the close icon finishes
 * the activity.
 */
package com.ixderia.ftsdk.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class JumpActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view IDs are resolved by name with getIdentifier in the app's package, so
        // these names must exist in the host app's resources or the lookups yield 0.
        setContentView(getResources().getIdentifier("activity_jump", "layout", getPackageName()));
        String jumpUrl = getIntent().getStringExtra("jumpUrl");

        webView = findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
        TextView title = findViewById(getResources().getIdentifier("title", "id", getPackageName()));
        ImageView close = findViewById(getResources().getIdentifier("close", "id", getPackageName()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //启用JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // jumpUrl must be present because equals is called on it. Any value other than "1" to "4"
        // leaves the WebView without a page and the title as the layout defines it.
        if(jumpUrl.equals("1") || jumpUrl.equals("2")){
            title.setText("第三方SDK及类似应用程序说明");
            webView.loadUrl("https://uc.gamestudio.example/protocol/annex.html");
        }else if(jumpUrl.equals("3")) {
            title.setText("已收集个人信息清单");
            webView.loadUrl("https://gamestudio.example/protocol/annex2.html");

        }else if(jumpUrl.equals("4")) {
            // Code "4" clears the header instead of naming the page.
            title.setText("");
            webView.loadUrl("https://www.gamestudio.example");
        }

        //设置Web视图
        webView.setWebChromeClient(new WebChromeClient());
        // Any SSL certificate error cancels the load instead of proceeding, so such a page stays
        // blank.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
}
