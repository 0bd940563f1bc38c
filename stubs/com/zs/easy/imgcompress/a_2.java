package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the image compressor library's builder, which no registry serves. It does the
 * work itself: decodes the picture, scales its longest side down to n(), compresses it to at most
 * o() KB and writes it to a file, on a worker thread, calling back on the main thread.
 */
public class a_2 {
    private final Context context;
    private final String path;
    private int maxSide = Integer.MAX_VALUE;
    private long maxKb = Long.MAX_VALUE;
    private com.zs.easy.imgcompress.b.a_2 listener;

    private a_2(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public static a_2 g(Context context, String path) {
        return new a_2(context, path);
    }

    /** The longest side, in pixels. */
    public a_2 n(int maxSide) {
        this.maxSide = maxSide;
        return this;
    }

    /** The size limit, in KB. */
    public a_2 o(int maxKb) {
        this.maxKb = maxKb;
        return this;
    }

    public a_2 p(com.zs.easy.imgcompress.b.a_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Starts. */
    public void q() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> listener.a(file));
            } catch (IOException e) {
                main.post(() -> listener.onError(e.getMessage()));
            }
        }).start();
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        float scale = maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > maxKb * 1024 && quality > 0);
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }
}
