/*
 * Holds the main screen's two tab views and the new-folder view, the same three ids that go to
 * super as click targets.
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
 * Binding for activity_main.
 */
public class ActivityMainBinding extends ClickBinding {
    @NonNull
    public final TextView tvTabTemplate;
    @NonNull
    public final TextView tvTabWorks;
    @NonNull
    public final TextView tvNewFolder;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.tv_tab_template, R.id.tv_tab_works, R.id.tv_new_folder);
        // Each click view here is also a field; adding one that code must reach needs both a super
        // argument and a field.
        tvTabTemplate = find(R.id.tv_tab_template);
        tvTabWorks = find(R.id.tv_tab_works);
        tvNewFolder = find(R.id.tv_new_folder);
    }
}
