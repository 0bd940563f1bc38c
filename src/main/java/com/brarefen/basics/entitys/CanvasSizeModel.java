/*
 * An immutable width and height in pixels, with a fixed list of five preset sizes.
 */
package com.brarefen.basics.entitys;

import java.util.Arrays;
import java.util.List;

/**
 * A canvas size in pixels.
 */
public class CanvasSizeModel {
    private final int width;
    private final int height;

    public CanvasSizeModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The preset sizes offered first.
     */
    public static List<CanvasSizeModel> getSizeList() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; each
        // call builds new models.
        return Arrays.asList(new CanvasSizeModel(1080, 1920), new CanvasSizeModel(1080, 1080),
                new CanvasSizeModel(1920, 1080), new CanvasSizeModel(2480, 3508), new CanvasSizeModel(3508, 2480));
    }
}
