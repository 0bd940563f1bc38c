/*
 * An AlertDialog holding one EditText, prefilled with content and showing hint while empty. The
 * positive button passes the text exactly as typed to the listener.
 */
package com.brarefen.board.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for a text, such as a new name; 确定 hands it on as typed.
 */
public class EditDialog extends AlertDialog {

    public interface EditDialogListener {
        void onEditContent(String content);
    }

    public EditDialog(Context context, String title, String hint, String content, EditDialogListener listener) {
        super(context);
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(content);
        setTitle(title);
        setView(input);
        // The text is not trimmed or checked, so the listener can receive an empty string or
        // surrounding spaces.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onEditContent(input.getText().toString()));
        // Cancel only closes the dialog. The listener is not called.
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
