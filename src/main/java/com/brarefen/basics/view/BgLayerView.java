/*
 * Builds one square ImageView per texture in TEXTURES and keeps the index of the selected one in
 * selected. A tap calls select, which moves the selected state to the tapped view. The two getters
 * report that index, and getBoardBgModel also reports the matching texture resource.
 */
package com.brarefen.basics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.BgLayerModel;

/**
 * The texture picker: a row of textures, one of them selected (the first at start).
 */
public class BgLayerView extends LinearLayout {
    private static final int[] TEXTURES = {R.mipmap.bg_texture_1, R.mipmap.bg_texture_2, R.mipmap.bg_texture_3};
    /**
     * Index into TEXTURES and into the child views, which are added in the same order. It starts
     * at 0, so the first texture is chosen until the user taps another.
     */
    private int selected;

    public BgLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = getResources().getDimensionPixelSize(R.dimen.texture_size);
        for (int i = 0; i < TEXTURES.length; i++) {
            ImageView texture = new ImageView(context);
            texture.setImageResource(TEXTURES[i]);
            texture.setBackgroundResource(R.drawable.selector_canvas_size_item);
            // The padding is a tenth of the cell size on each side, for example 10 px in a 100 px
            // cell, which leaves room for the selector background to show around the picture.
            texture.setPadding(size / 10, size / 10, size / 10, size / 10);
            // selected is still 0 while the constructor runs, so only the first view starts
            // selected.
            texture.setSelected(i == selected);
            // Copies i into a local that the lambda can capture, giving each view its own index.
            int index = i;
            texture.setOnClickListener(v -> select(index));
            addView(texture, new LayoutParams(size, size));
        }
    }

    /**
     * Clears the selected state on every child except the tapped one, so exactly one view stays
     * marked.
     */
    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public BgLayerModel getBoardBgModel() {
        return new BgLayerModel(selected, TEXTURES[selected]);
    }

    public int getBoardBg() {
        return selected;
    }
}
