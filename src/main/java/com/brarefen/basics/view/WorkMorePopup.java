/*
 * Shows a popup with share, rename and delete for one work and forwards the chosen action to a
 * MoreClickListener. For a folder the share entry is hidden. Each entry dismisses the popup before
 * calling the listener.
 */
package com.brarefen.basics.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.brarefen.basics.R;
import com.brarefen.common.popup.base.BasePopup;

/**
 * The actions on one work: share, rename, delete; a folder has no share.
 */
public class WorkMorePopup extends BasePopup {
    /**
     * Set once in the constructor. Decides whether the share entry is hidden.
     */
    private final boolean folder;
    private final MoreClickListener listener;

    public interface MoreClickListener {
        void onShare();

        void onRename();

        void onDelete();
    }

    /**
     * The shorter constructor is for a single work, so share stays visible.
     */
    public WorkMorePopup(Context context, MoreClickListener listener) {
        this(context, false, listener);
    }

    public WorkMorePopup(Context context, boolean folder, MoreClickListener listener) {
        super(context);
        this.folder = folder;
        this.listener = listener;
    }

    public void show(View anchor) {
        View content = inflate(R.layout.popup_work_more);
        // Visibility is set before the popup is shown, so a folder's popup never briefly shows
        // share.
        content.findViewById(R.id.tv_more_share).setVisibility(folder ? View.GONE : View.VISIBLE);
        // The listeners are set after show so that each lambda can capture the window that show
        // returns and dismiss it.
        PopupWindow window = show(content, anchor);
        content.findViewById(R.id.tv_more_share).setOnClickListener(v -> {
            // Dismissing first means the popup is already gone when the listener opens a dialog or
            // changes the list.
            window.dismiss();
            listener.onShare();
        });
        content.findViewById(R.id.tv_more_rename).setOnClickListener(v -> {
            window.dismiss();
            listener.onRename();
        });
        content.findViewById(R.id.tv_more_delete).setOnClickListener(v -> {
            window.dismiss();
            listener.onDelete();
        });
    }
}
