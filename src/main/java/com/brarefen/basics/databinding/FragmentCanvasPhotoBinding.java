/*
 * Holds the photo canvas page's preview image, its size text and the add-photo prompt; the only
 * click id passed to super is fl_canvas_photo, which has no field here.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for fragment_canvas_photo.
 */
public class FragmentCanvasPhotoBinding extends ClickBinding {
    @NonNull
    public final ImageView ivCanvasPhoto;
    @NonNull
    public final TextView tvPhotoSize;
    @NonNull
    public final TextView tvAddPhoto;

    public FragmentCanvasPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.fl_canvas_photo);
        ivCanvasPhoto = find(R.id.iv_canvas_photo);
        tvPhotoSize = find(R.id.tv_photo_size);
        tvAddPhoto = find(R.id.tv_add_photo);
    }
}
