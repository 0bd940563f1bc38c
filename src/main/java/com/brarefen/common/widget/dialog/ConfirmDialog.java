/*
 * An AlertDialog that asks one question, with a positive and a negative button that each call back
 * into OnConfirmListener.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with 确定 and 取消.
 */
public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String content, OnConfirmListener listener) {
        super(context);
        // An empty or null title leaves the dialog without a title; the message is set either way.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(content);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.cancel());
    }
}
