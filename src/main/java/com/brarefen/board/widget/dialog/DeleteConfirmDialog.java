/*
 * A confirm dialog for deletes. Only the confirm action reaches the caller's listener, and
 * cancelling does nothing beyond what ConfirmDialog itself does.
 */
package com.brarefen.board.widget.dialog;

import android.content.Context;

import com.brarefen.common.widget.dialog.ConfirmDialog;

/**
 * Asks before a delete; only 确定 goes on.
 */
public class DeleteConfirmDialog extends ConfirmDialog {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    public DeleteConfirmDialog(Context context, ConfirmClickListener listener) {
        // The short constructor supplies the standard delete wording.
        this(context, "确认删除？", "删除后无法恢复，确认删除吗？", listener);
    }

    public DeleteConfirmDialog(Context context, String title, String content, ConfirmClickListener listener) {
        super(context, title, content, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            // Left empty, so a cancelled delete leaves everything unchanged.
            @Override
            public void cancel() {
            }
        });
    }
}
