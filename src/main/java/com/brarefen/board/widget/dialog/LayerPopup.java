package com.brarefen.board.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.LayerAdapter;
import com.brarefen.board.databinding.LayoutBoardLayerBinding;
import com.brarefen.board.model.LayerInfo;
import com.brarefen.board.widget.SimplePaddingDecoration;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.List;

public class LayerPopup {

    private Context context;

    private LayoutBoardLayerBinding binding;
    private LayerAdapter layerAdapter;
    private PopupWindow popupWindow;
    private OnLayerListener listener;
    private boolean bgVisible;

    public LayerPopup(Context context, OnLayerListener listener) {
        this.context = context;
        this.listener = listener;
        // Inflated here rather than in show, so that setLayerData may run before the first show.
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_board_layer, null,false);
    }

    public void show(View anchorView, boolean isVisible) {
        if (context==null){
            return;
        }
        bgVisible = isVisible;
        if (null==popupWindow){
            popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(0);
            binding.setOnClickListener(this::onClickCallback);
            binding.bgLayer.ivLayerVisibility.setOnClickListener(this::onClickCallback);
        }
        initLayers();
        View view = anchorView;
        if (view==null){
            view = ActivityUtils.getActivityByContext(context).getWindow().getDecorView();
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A negative y offset equal to the anchor's measured height puts the popup's top at the
        // anchor's top, covering it rather than dropping below it. When no anchor is given, the
        // window of the popup's activity is the anchor, so the popup covers it from its top.
        popupWindow.showAsDropDown(view,0,-view.getMeasuredHeight());
    }

    private void initLayers(){
        binding.bgLayer.tvLayerName.setVisibility(View.VISIBLE);
        binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible? R.mipmap.icon_layer_visible :R.mipmap.icon_layer_invisible);

        // The icon follows bgVisible on every show. The layout manager, the 4dp padding decoration
        // and the adapter are built once, so the layers and selection set before a show stay.
        // reverseLayout is true, so list index 0 sits at the bottom.
        if (layerAdapter!=null){
            return;
        }
        binding.rvLayer.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, true));
        binding.rvLayer.addItemDecoration(new SimplePaddingDecoration(context, SizeUtils.dp2px(4)));
        layerAdapter = new LayerAdapter(context, null, R.layout.item_layer, new BaseRecylerAdapter.ButtonClickListener<LayerInfo>() {
            @Override
            public void onButtonClick(View view, int position, LayerInfo entity) {
                if (listener!=null){
                    listener.onLayerVisibilityChanged(position,entity.isVisible());
                }
            }
        });
        layerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                // The selection is updated before the listener is told, so the highlighted row
                // already matches the position it receives.
                layerAdapter.selectPosition(position);
                layerAdapter.notifyDataSetChanged();
                if (listener!=null){
                    listener.onLayerSelectedChange(position);
                }
            }
        });
        binding.rvLayer.setAdapter(layerAdapter);
    }

    public void setLayerData(List<LayerInfo> list, int selectedPos, int bgColor){
        // setLayerData may run before the first show; binding is inflated in the constructor.
        if (layerAdapter==null){
            initLayers();
        }
        binding.bgLayer.ivLayerPreview.setBackgroundColor(bgColor);
        // The list is replaced in full, and the selection is then restored by index, so
        // selectedPos must be an index into the new list.
        layerAdapter.addAllAndClear(list);
        layerAdapter.selectPosition(selectedPos);
        layerAdapter.notifyDataSetChanged();
        LinearLayoutManager manager = (LinearLayoutManager) binding.rvLayer.getLayoutManager();
        // Scrolls so the selected layer is in view; with reverseLayout, offset 0 aligns it to the
        // bottom edge.
        manager.scrollToPositionWithOffset(selectedPos,0);
    }

    public int getMeasureHeight(){
        // Measuring with spec 0 (UNSPECIFIED) gives the content's natural size. The popup must
        // already exist, so this needs a prior show.
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredHeight();
    }

    public int getMeasuredWidth(){
        popupWindow.getContentView().measure(0,0);
        return popupWindow.getContentView().getMeasuredWidth();
    }

    public void dismiss(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public void onClickCallback(View view) {
        if (view.getId()==R.id.iv_add_layer){
            if (listener!=null){
                listener.addLayer();
            }
        }else if (view.getId()==R.id.iv_layer_visibility){
            // The background visibility flag is owned here. It is toggled locally and the new
            // value is reported, so the caller's copy stays in sync only through
            // onBgVisibilityChanged.
            bgVisible = !bgVisible;
            binding.bgLayer.ivLayerVisibility.setImageResource(bgVisible? R.mipmap.icon_layer_visible :R.mipmap.icon_layer_invisible);
            if (null!=listener){
                listener.onBgVisibilityChanged(bgVisible);
            }
        }
    }

    public interface OnLayerListener{
        void onLayerSelectedChange(int pos);
        void onLayerVisibilityChanged(int pos,boolean status);
        void onBgVisibilityChanged(boolean status);
        void addLayer();
    }
}
