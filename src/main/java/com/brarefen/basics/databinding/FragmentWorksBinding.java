/*
 * Holds the works tab's list and its empty-state view, and passes iv_mine, layout_my_paint, iv_add
 * and btn_nodata to super as click views.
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
 * Binding for fragment_works; its click variable is named onCLickListener.
 */
public class FragmentWorksBinding extends ClickBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View tvNodata;

    public FragmentWorksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.iv_mine, R.id.layout_my_paint, R.id.iv_add, R.id.btn_nodata);
        recyclerView = find(R.id.recyclerView);
        tvNodata = find(R.id.tv_nodata);
    }

    /**
     * Forwards to the inherited setOnClickListener, so both names set the same listener for those
     * four views.
     */
    public void setOnCLickListener(@Nullable View.OnClickListener onCLickListener) {
        setOnClickListener(onCLickListener);
    }
}
