/*
 * Holds the template tab's container5 group; iv_mine, tv_classroom_more and tv_template_more go to
 * super as click views but get no fields, so code meets them only as the view handed to the click
 * callback.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for fragment_tab_template.
 */
public class FragmentTabTemplateBinding extends ClickBinding {
    @NonNull
    public final ViewGroup container5;

    public FragmentTabTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.iv_mine, R.id.tv_classroom_more, R.id.tv_template_more);
        container5 = find(R.id.container5);
    }
}
