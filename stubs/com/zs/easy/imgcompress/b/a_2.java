package com.zs.easy.imgcompress.b;

import java.io.File;

/**
 * Stand-in for the image compressor library's listener, which no registry serves: the start,
 * the compressed file, or the error.
 */
public interface a_2 {
    void onStart();

    void a(File compressFile);

    void onError(String error);
}
