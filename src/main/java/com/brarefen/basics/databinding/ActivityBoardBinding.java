/*
 * Holds the board screen's root ConstraintLayout and its DrawBoardView; iv_back and iv_save,
 * passed to super, are the two views that BoardActivity handles in onClickCallback.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brarefen.basics.R;
import com.brarefen.board.widget.DrawBoardView;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for activity_board.
 */
public class ActivityBoardBinding extends ClickBinding {
    @NonNull
    public final ConstraintLayout conRoot;
    @NonNull
    public final DrawBoardView drawBoardView;

    public ActivityBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.iv_back, R.id.iv_save);
        // BoardActivity clones this layout's constraints to give the board view its aspect ratio,
        // so conRoot must be the ConstraintLayout that holds drawBoardView.
        conRoot = find(R.id.con_root);
        drawBoardView = find(R.id.drawBoardView);
    }
}
