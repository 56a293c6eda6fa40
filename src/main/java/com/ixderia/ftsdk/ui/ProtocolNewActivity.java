/*
 * Shows each agreement from the web rather than from bundled assets. actionStart maps click
 * numbers 1 to 4 onto a title extra. onCreate then maps that title onto a shorter header label and
 * a page address, shown in a WebView configured like JumpActivity's and using its activity_jump
 * layout.
 */
package com.ixderia.ftsdk.ui;

import android.content.Context;
import android.content.Intent;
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

/**
 * description: 协议页面
 */
public class ProtocolNewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("activity_jump", "layout", getPackageName()));
        // The title extra must be present. It is only compared, not displayed, so the header shows
        // the label chosen below.
        String title = getIntent().getStringExtra("title");

        webView = findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
        TextView titleText = findViewById(getResources().getIdentifier("title", "id", getPackageName()));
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

        // An unmatched title loads no page and leaves the header as the layout defines it.
        if (title.equals("服务协议")) {
            titleText.setText("用户协议");
            webView.loadUrl("https://uc.gamestudio.example/protocol/annex.html");
        } else if (title.equals("隐私政策")) {
            titleText.setText("隐私协议");
            webView.loadUrl("https://www.partner-site.example/agreement_gw.html");
        } else if (title.equals("儿童隐私政策")) {
            titleText.setText("儿童协议");
            webView.loadUrl("https://www.publisher.example/protocol/children_protocol.html");
        } else if(title.equals("适龄提示")) {
            titleText.setText("适龄提示");
            webView.loadUrl("https://publisher.example/protocol/shiling_tips.html");
        }

        //设置Web视图
        webView.setWebChromeClient(new WebChromeClient());
        // SSL errors cancel the request, which leaves the WebView blank for that page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Uses the same numbers 1 to 3 as ProtocolActivity.actionStart, plus 4 for the 适龄提示 page. Any
     * other number sends no title extra, which onCreate requires.
     */
    public static void actionStart(Context context, int clickNumber) {
        Intent intent = new Intent(context, ProtocolNewActivity.class);
        if (clickNumber == 1) {
            intent.putExtra("title", "服务协议");
        } else if (clickNumber == 2) {
            intent.putExtra("title", "隐私政策");
        } else if (clickNumber == 3) {
            intent.putExtra("title", "儿童隐私政策");
        }else if(clickNumber == 4) {
            intent.putExtra("title", "适龄提示");
        }
        context.startActivity(intent);
    }
}
