/*
 * Holds the create-canvas screen's title bar binding and its three choice views, for a blank, a
 * texture and a photo canvas; those same three ids are passed to super as the views that take
 * clicks.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_create_canvas.
 */
public class ActivityCreateCanvasBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;
    @NonNull
    public final TextView tvCanvasBlank;
    @NonNull
    public final TextView tvCanvasTexture;
    @NonNull
    public final TextView tvCanvasPhoto;

    public ActivityCreateCanvasBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.tv_canvas_blank, R.id.tv_canvas_texture, R.id.tv_canvas_photo);
        // The title bar has its own binding, so its back button is not among the click ids given
        // to super.
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
        tvCanvasBlank = find(R.id.tv_canvas_blank);
        tvCanvasTexture = find(R.id.tv_canvas_texture);
        tvCanvasPhoto = find(R.id.tv_canvas_photo);
    }
}
