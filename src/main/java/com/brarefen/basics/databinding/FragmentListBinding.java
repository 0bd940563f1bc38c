/*
 * Holds only the RecyclerView of a plain list page, with no click ids, so any tap handling comes
 * from rv's adapter, as with CanvasSizeAdapter's item listener.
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
 * Binding for fragment_list.
 */
public class FragmentListBinding extends ClickBinding {
    @NonNull
    public final RecyclerView rv;

    public FragmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        rv = find(R.id.rv);
    }
}
