package com.brarefen.basics.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * The app's folder on shared storage, where the blank template and the edited pictures go.
     */
    private static File folder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "dearxy");
        folder.mkdirs();
        return folder;
    }

    /**
     * A new file for an edited picture.
     */
    public static File genEditFile() {
        return new File(folder(), "edit_" + System.currentTimeMillis() + ".png");
    }
}
