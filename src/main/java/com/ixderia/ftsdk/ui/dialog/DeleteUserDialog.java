/*
 * Confirmation dialog for removing a user entry. Cancel only closes it; Confirm closes it and then
 * notifies the ItemDeleteListener passed to the three-argument constructor. It supplies
 * CustomDialog's layout and view hooks and resolves resources by name through ResourceUtils.
 */
package com.ixderia.ftsdk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixderia.ftsdk.callback.ItemDeleteListener;
import com.ixderia.ftsdk.utils.ResourceUtils;

/**
 * @description: 删除用户提示 Dialog
 */
public class DeleteUserDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvConfirm;
    private ItemDeleteListener mItemDeleteListener;

    /**
     * Leaves the listener null, so Confirm only dismisses.
     */
    public DeleteUserDialog(@NonNull Context context) {
        super(context);
    }

    public DeleteUserDialog(@NonNull Context context, int themeResId, ItemDeleteListener itemDeleteListener) {
        super(context, themeResId);
        this.mItemDeleteListener = itemDeleteListener;

    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getResourceId(getContext(), "sgftsdk_dialog_delete_user_tips", "layout");
    }

    @Override
    public void initView() {
        tvCancel = findViewById(ResourceUtils.getResourceId(getContext(), "tv_cancel", "id"));
        tvCancel.setOnClickListener(this);
        tvConfirm = findViewById(ResourceUtils.getResourceId(getContext(), "tv_confirm", "id"));
        tvConfirm.setOnClickListener(this);
    }

    /**
     * The listener is called after dismiss(), so it runs once the dialog has been told to close,
     * and a null listener is skipped.
     */
    @Override
    public void onClick(View view) {
        if (view == tvCancel) {
            dismiss();

        } else if (view == tvConfirm) {
            dismiss();
            if (mItemDeleteListener != null) {
                mItemDeleteListener.onItemDelete();
            }
        }
    }
    
}
