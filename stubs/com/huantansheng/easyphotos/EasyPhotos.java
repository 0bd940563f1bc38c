/*
 * Start registers a one-off launcher under a fresh numbered key, opens the system image picker and
 * unregisters when the result arrives; it then reports the image copied into the cache directory,
 * or a cancel when nothing was picked or the copy failed.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the photo picker library, which no registry serves. It does the work through the
 * system image picker: the chosen image is copied to a file of the app's, whose path comes back
 * in Photo.path. One image is picked at a time.
 */
public class EasyPhotos {

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder((ComponentActivity) activity);
    }

    public static class AlbumBuilder {
        private static int requests;
        private final ComponentActivity activity;

        AlbumBuilder(ComponentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(SelectCallback callback) {
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String> pick = activity.getActivityResultRegistry().register(
                    "easyphotos_" + ++requests, new ActivityResultContracts.GetContent(), uri -> {
                        launcher[0].unregister();
                        String path = uri == null ? null : copy(uri);
                        if (path == null) {
                            callback.onCancel();
                            return;
                        }
                        Photo photo = new Photo();
                        photo.path = path;
                        ArrayList<Photo> photos = new ArrayList<>();
                        photos.add(photo);
                        callback.onResult(photos, true);
                    });
            launcher[0] = pick;
            pick.launch("image/*");
        }

        private String copy(Uri uri) {
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
