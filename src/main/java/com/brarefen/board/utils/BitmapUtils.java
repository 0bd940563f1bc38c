package com.brarefen.board.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class BitmapUtils {
    /**
     * The picture's {width, height} from its file header, without decoding the pixels.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call only fills outWidth and outHeight; a file that
        // cannot be read leaves them at -1.
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Offers the picture to the apps that take an image, through the app's FileProvider.
     */
    public static void shareImage(Context context, String path) {
        // getUriForFile throws unless a FileProvider with this authority covers the file's folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // This lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Where the picture goes, scaled whole and centred, inside a box of that size.
     */
    public static RectF fitCenter(Bitmap bitmap, int width, int height) {
        // The smaller ratio keeps the whole picture inside. A 200x100 picture in a 400x400 box
        // scales by 2 to 400x200, with left 0 and top 100.
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        float left = (width - bitmap.getWidth() * scale) / 2;
        float top = (height - bitmap.getHeight() * scale) / 2;
        return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }
}
