/*
 * Binding for the drawing board: eleven controls get the shared click listener through
 * ClickBinding, and nine views, including the DrawBoardView and the colour swatch, are kept in
 * typed fields that are looked up once in the constructor.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brarefen.board.widget.DrawBoardView;
import com.brarefen.common.base.ClickBinding;
import com.lhzjxf.yqhhb.R;
import com.prilania.base.widget.view.ColorSwatchView;

/**
 * Binding for activity_sdrawing_board.
 */
public class ActivitySdrawingBoardBinding extends ClickBinding {
    @NonNull
    public final ConstraintLayout conRoot;
    @NonNull
    public final ImageView imgDw;
    @NonNull
    public final DrawBoardView drawBoardView;
    @NonNull
    public final LinearLayout llPen;
    @NonNull
    public final ColorSwatchView iv01;
    @NonNull
    public final ImageView iv03;
    @NonNull
    public final TextView iv04;
    @NonNull
    public final TextView ivPen;
    @NonNull
    public final TextView ivEraser;

    public ActivitySdrawingBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // iv_pen, iv_eraser, iv_01, iv_03 and iv_04 are both click targets and fields; iv_02 only
        // takes clicks.
        super(bindingComponent, root, R.id.iv_back, R.id.iv_save, R.id.iv_left, R.id.iv_right,
                R.id.iv_clear, R.id.iv_pen, R.id.iv_eraser, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04);
        // find casts without checking, so each field's type must match the view class in the
        // layout, or the assignment throws ClassCastException.
        conRoot = find(R.id.con_root);
        imgDw = find(R.id.img_dw);
        drawBoardView = find(R.id.drawBoardView);
        llPen = find(R.id.ll_pen);
        iv01 = find(R.id.iv_01);
        iv03 = find(R.id.iv_03);
        iv04 = find(R.id.iv_04);
        ivPen = find(R.id.iv_pen);
        ivEraser = find(R.id.iv_eraser);
    }
}
