/*
 * Holds the profile screen's title bar binding and the text views for the app name and version;
 * since no ids go to super, only the title bar's buttons, set up through includeTitleBar, take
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
 * Binding for activity_mine.
 */
public class ActivityMineBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersion;

    public ActivityMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
        tvAppName = find(R.id.tv_app_name);
        tvVersion = find(R.id.tv_version);
    }
}
