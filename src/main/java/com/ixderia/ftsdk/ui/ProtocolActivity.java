/*
 * Displays one of three agreement texts read from bundled asset files, picked by the "title" extra
 * that actionStart sets from a click number 1 to 3. The service text is shown plain. The privacy
 * text is shown plain with a bottom link that opens JumpActivity with code "1". The children's
 * text goes through setText, which turns three fixed phrases into links that open JumpActivity
 * with codes "2", "3" and "4". getFromAssets supplies each text and returns an empty string if
 * reading fails.
 */
package com.ixderia.ftsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("sgftsdk_dialog_protocol_webview", "layout", getPackageName()));
        String title = getIntent().getStringExtra("title");

        TextView protocolText = findViewById(getResources().getIdentifier("sg_protocol_text", "id", getPackageName()));
        TextView sgProtocolBottom = findViewById(getResources().getIdentifier("sg_protocol_bottom", "id", getPackageName()));
        ImageView close = findViewById(getResources().getIdentifier("close", "id", getPackageName()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleText = findViewById(getResources().getIdentifier("title", "id", getPackageName()));
        // The raw extra becomes the header, and it must be present because the comparisons below
        // call equals on it.
        titleText.setText(title);

        // A title that matches none of the three branches leaves the body empty and the bottom
        // view at its layout visibility.
        if (title.equals("服务协议")) {
            String sgServiceProtocol = getFromAssets("sg_service_protocol.txt");
            sgProtocolBottom.setVisibility(View.GONE);
            protocolText.setText(sgServiceProtocol);
        } else if (title.equals("隐私政策")) {
            String sgPrivacyProtocol = getFromAssets("sg_privacy_protocol.txt");
            sgProtocolBottom.setVisibility(View.VISIBLE);
            protocolText.setText(sgPrivacyProtocol);
        } else if (title.equals("儿童隐私政策")) {
            String sgPrivacyChildren = getFromAssets("sg_privacy_children.txt");
            sgProtocolBottom.setVisibility(View.GONE);
            setText(sgPrivacyChildren, protocolText);
        }
        // The listener is attached in every case, but the view can only be tapped on the privacy
        // policy, where it is made visible. Code "1" opens the third-party SDK annex in
        // JumpActivity.
        sgProtocolBottom.setOnClickListener(view -> {
            Intent intent = new Intent(this, JumpActivity.class);
            intent.putExtra("jumpUrl", "1");
            startActivity(intent);
        });

    }

    /**
     * Maps click numbers 1, 2 and 3 to the exact title strings that onCreate compares against. Any
     * other number starts the activity without a title extra.
     */
    public static void actionStart(Context context, int clickNumber) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        if (clickNumber == 1) {
            intent.putExtra("title", "服务协议");
        } else if (clickNumber == 2) {
            intent.putExtra("title", "隐私政策");
        } else if (clickNumber == 3) {
            intent.putExtra("title", "儿童隐私政策");
        }
        context.startActivity(intent);
    }

    /**
     * Wraps every literal occurrence of three keywords in a ClickableSpan. Pattern.quote makes the
     * brackets and the dots of the web address match literally. Each match of keywords[i] is
     * exactly keywords[i], and no keyword contains another, so the contains checks select the
     * branch of the keyword being searched. For example, the second phrase (11 characters) found
     * at offset 40 gets a span over [40, 51) that opens JumpActivity with "3".
     */
    public void setText(String privacy_children_content, TextView textView) {
        String[] keywords = {"《与第三方共享个人信息清单》", "《已收集个人信息清单》", "https://www.gamestudio.example"};
        SpannableString spannableString = new SpannableString(privacy_children_content);
        for (int i = 0; i < keywords.length; i += 1) {
            Pattern pattern = Pattern.compile(Pattern.quote(keywords[i])); // 使用正则表达式匹配关键词
            Matcher matcher = pattern.matcher(privacy_children_content);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (privacy_children_content.substring(start, end).contains(keywords[0])) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside
                    // the link. The overridden draw state drops the underline but keeps the link
                    // colour set by the superclass.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //允许跳转
                            Intent intent = new Intent(ProtocolActivity.this, JumpActivity.class);
                            intent.putExtra("jumpUrl", "2");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (privacy_children_content.substring(start, end).contains(keywords[1])) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //允许跳转
                            Intent intent = new Intent(ProtocolActivity.this, JumpActivity.class);
                            intent.putExtra("jumpUrl", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (privacy_children_content.substring(start, end).contains(keywords[2])) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //允许跳转
                            Intent intent = new Intent(ProtocolActivity.this, JumpActivity.class);
                            intent.putExtra("jumpUrl", "4");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // LinkMovementMethod routes taps to the spans; without it the links are drawn but don't
        // respond. The transparent highlight hides the tint shown while a link is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);

    }

    /**
     * Reads the named asset line by line and ends each line with "\r\n", so a two-line file gives
     * "a\r\nb\r\n". It returns "" for an empty file, and also for a missing or unreadable asset
     * after printing the stack trace.
     */
    public String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null) {
                result += line + "\r\n";
            }

            inputReader.close();
            bufReader.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }
}
