/*
 * Gives the draw list screen a binding whose only work is click wiring, which ClickBinding does
 * from the ids passed below.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brarefen.common.base.ClickBinding;
import com.lhzjxf.yqhhb.R;

/**
 * Binding for activity_draw_list: the click listener goes to the twenty entries and ic_back.
 */
public class ActivityDrawListBinding extends ClickBinding {

    public ActivityDrawListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id must exist in the layout: ClickBinding calls setOnClickListener on every found
        // view, so a missing one throws NullPointerException.
        super(bindingComponent, root, R.id.con_1, R.id.con_2, R.id.con_3, R.id.con_4, R.id.con_5,
                R.id.con_6, R.id.con_7, R.id.con_8, R.id.con_9, R.id.con_10, R.id.con_11, R.id.con_12,
                R.id.con_13, R.id.con_14, R.id.con_15, R.id.con_16, R.id.con_17, R.id.con_18,
                R.id.con_19, R.id.con_20, R.id.ic_back);
    }
}
