/*
 * Binds a mixed list of FolderEntity and PaintInfo items into item_paint tiles. A folder gets the
 * fixed folder icon and its name; a painting's file is loaded with Glide and captioned with its
 * name, or its date when the name is null. The value given to setViewType decides, for every tile
 * at once, whether the caption shows.
 */
package com.brarefen.basics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.killua.ui.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.R;
import com.brarefen.basics.entitys.FolderEntity;
import com.brarefen.basics.entitys.PaintInfo;

/**
 * The works grid: paintings (their picture) and folders (a folder picture), each with its name.
 */
public class RecyclePaintInfoAdapter extends BaseRecyclerAdapter<Object> {
    private final Context context;
    /**
     * Starts at 0, so captions stay hidden until setViewType(2) is called.
     */
    private int viewType;

    public RecyclePaintInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * 2: grid tiles with a caption under the picture; other values show the picture alone.
     */
    public void setViewType(int viewType) {
        // Takes effect only when tiles are next bound; nothing here asks the list to redraw.
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paint, parent, false)) {
        };
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, Object item, int position) {
        ImageView picture = holder.itemView.findViewById(R.id.iv_paint);
        TextView caption = holder.itemView.findViewById(R.id.tv_name);
        caption.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
        if (item instanceof FolderEntity) {
            picture.setImageResource(R.mipmap.ic_folder);
            caption.setText(((FolderEntity) item).getFolderName());
        } else {
            // Any item that is not a FolderEntity is cast to PaintInfo, so the list may hold only
            // these two types.
            PaintInfo info = (PaintInfo) item;
            Glide.with(context).load(info.getPath()).into(picture);
            caption.setText(info.getName() != null ? info.getName() : info.getDate());
        }
    }
}
