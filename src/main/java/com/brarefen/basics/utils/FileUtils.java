package com.brarefen.basics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class FileUtils {
    /**
     * The app's folder on shared storage, where the blank template and the edited pictures go.
     */
    private static File folder() {
        // mkdirs runs on every call, so the folder exists before each write.
        File folder = new File(Environment.getExternalStorageDirectory(), "dearxy");
        folder.mkdirs();
        return folder;
    }

    /**
     * A new file for an edited picture.
     */
    public static File genEditFile() {
        // The millisecond timestamp keeps the names apart; two calls in the same millisecond get
        // the same file.
        return new File(folder(), "edit_" + System.currentTimeMillis() + ".png");
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static void deleteFileNoThrow(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Writes the picture into the app's folder under that name, as JPEG.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // The data is always JPEG, whatever extension fileName has.
        ImageUtils.save(bitmap, new File(folder(), fileName), Bitmap.CompressFormat.JPEG);
    }
}
