/*
 * Holds a folder screen's title bar binding, the list of its paintings and the view shown when the
 * folder has none.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_works_folder; its own views take no clicks, the title bar's do.
 */
public class ActivityWorksFolderBinding extends ClickBinding {
    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as a plain View, so callers can only use View methods, such as visibility, without a
     * cast.
     */
    @NonNull
    public final View tvNodata;

    public ActivityWorksFolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        includeTitleBar = new LayoutTitleBarBinding(bindingComponent, find(R.id.include_title_bar));
        recyclerView = find(R.id.recyclerView);
        tvNodata = find(R.id.tv_nodata);
    }
}
