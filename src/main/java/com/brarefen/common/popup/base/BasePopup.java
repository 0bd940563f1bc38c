/*
 * Inflates popup layouts and shows them in a focusable PopupWindow dropped below an anchor view;
 * subclasses combine inflate and show, and report picks through OnSelectListener.
 */
package com.brarefen.common.popup.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown below its anchor; a tap outside closes it.
 */
public class BasePopup {
    protected final Context context;

    public BasePopup(Context context) {
        this.context = context;
    }

    protected View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected PopupWindow show(View content, View anchor) {
        // The last argument makes the window focusable, so it takes touches and the back key while
        // it is open.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
        return window;
    }

    public interface OnSelectListener {
        void onSelect(Object o);
    }
}
