package com.brarefen.board.utils;

import android.graphics.BitmapFactory;

public class BitmapUtils {
    /**
     * The picture's {width, height} from its file header, without decoding the pixels.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
