/*
 * Builds a ConfirmDialog, shows it at once and returns it so the caller can dismiss it later.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;

public class DialogUtil {
    public static ConfirmDialog showConfirmDialog(Context context, String title, String content, ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, content, listener);
        dialog.show();
        return dialog;
    }
}
