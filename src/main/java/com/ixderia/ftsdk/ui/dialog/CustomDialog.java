/*
 * Base for dialogs that set their layout and wire their views when created. A subclass supplies a
 * layout id and an initView, and onCreate calls them in that order.
 */
package com.ixderia.ftsdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 基础 Dialog：创建时设置布局并初始化控件
 */
public abstract class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or findViewById in initView would find no views.
        setContentView(getLayoutId());
        initView();
    }
}
