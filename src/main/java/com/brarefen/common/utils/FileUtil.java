package com.brarefen.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    /**
     * The folder of that name in the shared pictures folder, made if missing.
     */
    public static String getSavePath(Context context, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // The result is not checked, so the path is returned even when the folder could not be
        // made.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
