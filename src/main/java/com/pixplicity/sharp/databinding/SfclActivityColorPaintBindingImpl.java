/*
 * Concrete binding for the color-paint layout, which drives `colorPaintView` from the view model's
 * observable `SvgInfo`. The constructor fills a 12-slot view array from `sViewsWithIds` and hands
 * it to the parent. Setting the view model, or a change to its `svgInfoObservableField`, sets a
 * bit in `mDirtyFlags` and requests a rebind. `executeBindings` snapshots and clears those bits
 * and re-registers on the current observable field. It reads the current `SvgInfo`'s path and
 * passes it to `SvgBindingAdapter.loadSvg`. All reads and writes of `mDirtyFlags` are synchronized
 * on this binding.
 */
package com.pixplicity.sharp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pixplicity.sharp.BR;
import com.pixplicity.sharp.R;

public class SfclActivityColorPaintBindingImpl extends SfclActivityColorPaintBinding  {

    /**
     * Null means the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are not
        // listed; the constructor reads them as the root `ConstraintLayout` and `colorPaintView`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jjback, 2);
        sViewsWithIds.put(R.id.img_aa2, 3);
        sViewsWithIds.put(R.id.layoutMenu, 4);
        sViewsWithIds.put(R.id.img_aa, 5);
        sViewsWithIds.put(R.id.layoutMune, 6);
        sViewsWithIds.put(R.id.btnTip, 7);
        sViewsWithIds.put(R.id.btnColorAll, 8);
        sViewsWithIds.put(R.id.btnReset, 9);
        sViewsWithIds.put(R.id.btnColorAuto, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SfclActivityColorPaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one slot for each index from 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SfclActivityColorPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The only watched observable is `svgInfoObservableField`,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.pixplicity.sharp.view.ColorPaintView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.colorPaintView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs fully.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any other pending bits. That loses nothing, because
                // `executeBindings` runs its whole body whenever any bit in 0x7 is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change that set a bit and the next `executeBindings`, which clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false, telling the caller this layout has no such variable.
        if (BR.colorPaintViewModel == variableId) {
            setColorPaintViewModel((com.pixplicity.sharp.ui.ColorPaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorPaintViewModel(@Nullable com.pixplicity.sharp.ui.ColorPaintViewModel ColorPaintViewModel) {
        this.mColorPaintViewModel = ColorPaintViewModel;
        synchronized(this) {
            // Flag 1 (0x2) marks the view model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorPaintViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, so any other id returns false
                // and triggers no rebind.
                return onChangeColorPaintViewModelSvgInfoObservableField((androidx.databinding.ObservableField<com.pixplicity.sharp.entity.SvgInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorPaintViewModelSvgInfoObservableField(androidx.databinding.ObservableField<com.pixplicity.sharp.entity.SvgInfo> ColorPaintViewModelSvgInfoObservableField, int fieldId) {
        // Only a whole-object change (`BR._all`) sets flag 0. Notifications for other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change arriving during this
            // pass then sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorPaintViewModelSvgInfoObservableFieldPath = null;
        com.pixplicity.sharp.ui.ColorPaintViewModel colorPaintViewModel = mColorPaintViewModel;
        androidx.databinding.ObservableField<com.pixplicity.sharp.entity.SvgInfo> colorPaintViewModelSvgInfoObservableField = null;
        com.pixplicity.sharp.entity.SvgInfo colorPaintViewModelSvgInfoObservableFieldGet = null;

        // The mask 0x7 covers all three flags, so any change reruns the full read chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (colorPaintViewModel != null) {
                    // read colorPaintViewModel.svgInfoObservableField
                    colorPaintViewModelSvgInfoObservableField = colorPaintViewModel.svgInfoObservableField;
                }
                // Moves the listener for local field 0 onto the current observable field. Passing
                // null, when there is no view model, unregisters it.
                updateRegistration(0, colorPaintViewModelSvgInfoObservableField);


                if (colorPaintViewModelSvgInfoObservableField != null) {
                    // read colorPaintViewModel.svgInfoObservableField.get()
                    colorPaintViewModelSvgInfoObservableFieldGet = colorPaintViewModelSvgInfoObservableField.get();
                }


                // The path stays null if the view model, the field or its value is null. For
                // example, with no view model set, `loadSvg(colorPaintView, null)` is called.
                if (colorPaintViewModelSvgInfoObservableFieldGet != null) {
                    // read colorPaintViewModel.svgInfoObservableField.get().getPath()
                    colorPaintViewModelSvgInfoObservableFieldPath = colorPaintViewModelSvgInfoObservableFieldGet.getPath();
                }
        }
        // Repeats the same mask test, so `loadSvg` runs on every pass that found a dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {

            com.pixplicity.sharp.adapter.SvgBindingAdapter.loadSvg(this.colorPaintView, colorPaintViewModelSvgInfoObservableFieldPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorPaintViewModel.svgInfoObservableField.get()
        flag 1 (0x2L): colorPaintViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
