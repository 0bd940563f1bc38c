/*
 * Holds the custom canvas size page: the preset list, the width, height and ppi inputs, a preview
 * frame with a view and caption inside, two tabs and the size section. Only the two tabs go to
 * super as click views; none of the other views takes clicks through this binding.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.common.base.ClickBinding;

/**
 * Binding for fragment_canvas_size.
 */
public class FragmentCanvasSizeBinding extends ClickBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final EditText etWidth;
    @NonNull
    public final EditText etHeight;
    @NonNull
    public final EditText etPpi;
    @NonNull
    public final FrameLayout flCanvasPreview;
    @NonNull
    public final View vCanvasPreview;
    @NonNull
    public final TextView tvCanvasPreview;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final LinearLayout llCanvasSize;

    public FragmentCanvasSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.tv_tab1, R.id.tv_tab2);
        rv = find(R.id.rv);
        etWidth = find(R.id.et_width);
        etHeight = find(R.id.et_height);
        etPpi = find(R.id.et_ppi);
        flCanvasPreview = find(R.id.fl_canvas_preview);
        vCanvasPreview = find(R.id.v_canvas_preview);
        tvCanvasPreview = find(R.id.tv_canvas_preview);
        // The two tabs are the only views here that are both fields and click ids.
        tvTab1 = find(R.id.tv_tab1);
        tvTab2 = find(R.id.tv_tab2);
        llCanvasSize = find(R.id.ll_canvas_size);
    }
}
