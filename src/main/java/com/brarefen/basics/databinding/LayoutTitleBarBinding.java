/*
 * Holds the shared title bar's title, its right text button and its right image button. The back
 * image and both right buttons go to super as click views, and setTitleStr and setTitleRight write
 * the two texts.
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
 * Binding for layout_title_bar, the bar that screens include as include_title_bar.
 */
public class LayoutTitleBarBinding extends ClickBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBtRight;
    @NonNull
    public final ImageView ivBtRight;

    public LayoutTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.iv_left_back, R.id.tv_bt_right, R.id.iv_bt_right);
        tvTitle = find(R.id.tv_title);
        tvBtRight = find(R.id.tv_bt_right);
        ivBtRight = find(R.id.iv_bt_right);
    }

    public void setTitleStr(@Nullable String titleStr) {
        // A null title goes straight to setText, which TextView shows as empty text.
        tvTitle.setText(titleStr);
    }

    public void setTitleRight(@Nullable String titleRight) {
        tvBtRight.setText(titleRight);
    }
}
