package com.prilania.base.utils;

import android.content.Context;

import com.lhzjxf.yqhhb.R;

public class VTBStringUtils {
    /**
     * Why the storage permission is asked for.
     */
    public static String getPersmissionsPrompt(Context context) {
        // The app name comes from resources, followed by the fixed reason text.
        return context.getString(R.string.app_name) + "需要存储权限，用于保存您的画作";
    }
}
