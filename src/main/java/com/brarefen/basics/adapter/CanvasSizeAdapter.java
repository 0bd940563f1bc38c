/*
 * Shows each preset size as "W x H px" text with one item marked selected; a tap stores the tapped
 * position and redraws every item so that only it stays marked, and getSelectedData returns the
 * model at that position.
 */
package com.brarefen.basics.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brarefen.basics.entitys.CanvasSizeModel;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.text.MessageFormat;
import java.util.List;

/**
 * The preset sizes; one is always selected, the first at start, and a tap selects another.
 */
public class CanvasSizeAdapter extends BaseRecylerAdapter<CanvasSizeModel> {
    private int selected;

    public CanvasSizeAdapter(Context context, List<CanvasSizeModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, CanvasSizeModel item, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(MessageFormat.format("{0} x {1} px", String.valueOf(item.getWidth()), String.valueOf(item.getHeight())));
        view.setSelected(position == selected);
        view.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, not the position captured at bind, so the
            // stored index matches the item where it sits now.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    public CanvasSizeModel getSelectedData() {
        // selected is never checked against the list size, so the list must hold an item at that
        // index when this is called.
        return mDatas.get(selected);
    }
}
