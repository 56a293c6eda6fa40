/*
 * Runs a countdown on a button. During each tick the button is unclickable and shows the remaining
 * seconds in black on a gray background. At the end it is clickable again, with its original text
 * in white on the normal background.
 */
package com.ixderia.ftsdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;

public class SGCountDownTimer extends CountDownTimer {

    private final Button btnGetEmailCode;
    private final String btnText;

    public SGCountDownTimer(Button btnGetEmailCode, String btnText, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btnGetEmailCode = btnGetEmailCode;
        this.btnText = btnText;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        btnGetEmailCode.setClickable(false);
        // Integer division floors the count: 59,800 ms remaining shows "59s後獲取".
        btnGetEmailCode.setText((millisUntilFinished / 1000) + "s"+"後獲取");
        btnGetEmailCode.setTextSize(14);
        btnGetEmailCode.setTextColor(Color.BLACK);
        Context context = btnGetEmailCode.getContext();
        // All styling is reapplied on every tick, so any change made to the button elsewhere
        // during the countdown is overwritten at the next tick.
        btnGetEmailCode.setBackground(AppCompatResources.getDrawable(context, ResourceUtils.getResourceId(context, "sgftsdk_bg_btn_shape_gray", "drawable")));
    }

    @Override
    public void onFinish() {
        btnGetEmailCode.setClickable(true);
        btnGetEmailCode.setText(btnText);
        btnGetEmailCode.setTextSize(14);
        btnGetEmailCode.setTextColor(Color.WHITE);
        Context context = btnGetEmailCode.getContext();
        btnGetEmailCode.setBackground(AppCompatResources.getDrawable(context, ResourceUtils.getResourceId(context, "sgftsdk_bg_btn_shape", "drawable")));
    }
}
