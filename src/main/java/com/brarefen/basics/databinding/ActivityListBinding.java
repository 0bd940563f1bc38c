/*
 * Holds only the nested title bar binding, with no click ids of its own; ListActivity reaches
 * fl_container through the fragment manager, so no field is kept for it.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_list, the title bar over one list.
 */
public class ActivityListBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;

    public ActivityListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
    }
}
