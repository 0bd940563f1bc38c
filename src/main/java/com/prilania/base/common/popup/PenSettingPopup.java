/*
 * Builds the drawing board's pen popups on BasePopup: a style picker that hands back the tapped
 * child view, and one width slider popup that pen and eraser share, which differ only in the
 * label. Every call inflates and shows a new popup.
 */
package com.prilania.base.common.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarefen.common.popup.base.BasePopup;
import com.lhzjxf.yqhhb.R;

/**
 * The pen style picker and the two width pickers of the drawing board.
 */
public class PenSettingPopup extends BasePopup {

    public PenSettingPopup(Context context) {
        super(context);
    }

    /**
     * Hands the tapped style view (iv_pen_01 … iv_pen_06) to the listener.
     */
    public void showPenStylePopup(View anchor, OnSelectListener listener) {
        // Every direct child of the layout root becomes a choice, so the root must be a ViewGroup
        // that holds only the style views.
        ViewGroup content = (ViewGroup) inflate(R.layout.popup_pen_style);
        PopupWindow window = show(content, anchor);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Closes the popup before reporting and passes the view itself, so the listener tells
            // the styles apart by that view.
            content.getChildAt(i).setOnClickListener(v -> {
                window.dismiss();
                listener.onSelect(v);
            });
        }
    }

    public void showLineWidthPopup(View anchor, int width, OnSelectListener listener) {
        showWidthPopup(anchor, "画笔粗细：", width, listener);
    }

    public void showEraserWidthPopup(View anchor, int width, OnSelectListener listener) {
        showWidthPopup(anchor, "橡皮粗细：", width, listener);
    }

    /**
     * Hands each width the slider is moved to, at least 1, to the listener as an Integer.
     */
    private void showWidthPopup(View anchor, String title, int width, OnSelectListener listener) {
        View content = inflate(R.layout.popup_stroke_width);
        TextView tvWidth = content.findViewById(R.id.tv_width);
        SeekBar sbWidth = content.findViewById(R.id.sb_width);
        tvWidth.setText(title + width);
        // Set before the listener is attached, so the starting width is not reported back.
        sbWidth.setProgress(width);
        sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 becomes 1, so the width never reaches zero; the popup stays open and
                // each change is reported at once.
                int chosen = Math.max(1, progress);
                tvWidth.setText(title + chosen);
                listener.onSelect(chosen);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        show(content, anchor);
    }
}
