package com.brarefen.common.utils;

import androidx.activity.ComponentActivity;

/**
 * The prilania screens' way to ask for permissions; it asks through XXPermissionManager.
 */
public class PermissionUtil {

    public interface PermissionCallback {
        void onResult(boolean all);
    }

    public static void requestPermissions(ComponentActivity activity, boolean showTip, boolean mustGrant, String title, String content, boolean showPrompt, String prompt, PermissionCallback callback, String... permissions) {
        // The callback hears true only when XXPermissionManager reports every listed permission
        // granted.
        XXPermissionManager.requestPersmissionsWithoutRepeat(activity, showTip, mustGrant, callback::onResult, permissions);
    }
}
