package com.brarefen.common.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared body of the hand-written bindings: their layouts are plain XML, so the views are found
 * by id, and the one click variable goes to the views that the layout wires to it.
 */
public abstract class ClickBinding extends ViewDataBinding {
    /**
     * The ids that get the click listener. Each must exist in the root's layout, or
     * executeBindings fails on the null view findViewById returns.
     */
    private final int[] clickIds;
    protected View.OnClickListener mOnClickListener;

    /**
     * Passes 0 observable local fields to the base class. The ids are kept as given, in order.
     */
    protected ClickBinding(DataBindingComponent component, View root, int... clickIds) {
        super(component, root, 0);
        this.clickIds = clickIds;
    }

    protected <V extends View> V find(int id) {
        return getRoot().findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Applies at once, since invalidateAll and hasPendingBindings never schedule a later pass.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Passing null clears the listener from every listed view.
        for (int id : clickIds) {
            getRoot().findViewById(id).setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
