/*
 * Holds the texture page's on/off switch and the BgLayerView that shows the textures.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.basics.view.BgLayerView;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for fragment_canvas_texture; no view of it takes the click variable.
 */
public class FragmentCanvasTextureBinding extends ClickBinding {
    @NonNull
    public final CompoundButton switchTexture;
    @NonNull
    public final BgLayerView bgLayerView;

    public FragmentCanvasTextureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Typed as CompoundButton, so callers can read its checked state and set a change listener
        // whichever switch widget the layout uses.
        switchTexture = find(R.id.switch_texture);
        bgLayerView = find(R.id.bg_layer_view);
    }
}
