/*
 * Holds the painting detail screen's title bar binding and the image view for the painting; no
 * click ids go to super, so clicks come only through the title bar.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_paint_detail.
 */
public class ActivityPaintDetailBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;
    @NonNull
    public final ImageView ivPaint;

    public ActivityPaintDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
        ivPaint = find(R.id.iv_paint);
    }
}
