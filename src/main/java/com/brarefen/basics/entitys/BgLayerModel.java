package com.brarefen.basics.entitys;

/**
 * A background texture: its number and its picture.
 */
public class BgLayerModel {
    /**
     * layerId numbers the texture; bgResId is the resource id of its picture.
     */
    private final int layerId;
    private final int bgResId;

    public BgLayerModel(int layerId, int bgResId) {
        this.layerId = layerId;
        this.bgResId = bgResId;
    }

    public int getLayerId() {
        return layerId;
    }

    public int getBgResId() {
        return bgResId;
    }
}
