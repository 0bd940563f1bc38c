/*
 * The item list lives inside the adapter. Each bind sets fresh tap and long-press listeners on the
 * row, which report the holder's current adapter position. A long press is consumed only while a
 * long-press listener is set.
 */
package com.killua.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the adapter library's base adapter, which no registry serves: it holds the items,
 * and a tap or a long press on an item reaches the listeners with its position and item.
 * Subclasses make the views and fill them in onBind.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickLitener onItemLongClickLitener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position, Object item);
    }

    protected abstract void onBind(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickLitener != null) {
                onItemLongClickLitener.onItemLongClick(v, holder.getAdapterPosition(), item);
            }
            return onItemLongClickLitener != null;
        });
        onBind(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAllAndClear(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void reMoveItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener listener) {
        onItemLongClickLitener = listener;
    }
}
