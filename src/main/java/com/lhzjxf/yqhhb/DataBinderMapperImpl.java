/*
 * Tells the data binding library which binding class wraps each inflated layout. Only the
 * single-view getDataBinder does any work: it switches on the layout id and builds the matching
 * binding around the root view. Fourteen layouts map to bindings in the basics package and two to
 * the ClickBinding subclasses in the prilania package; merge layouts, tag lookup and BR names get
 * null or 0.
 */
package com.lhzjxf.yqhhb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.databinding.ActivityArticleDetailBinding;
import com.brarefen.basics.databinding.ActivityBoardBinding;
import com.brarefen.basics.databinding.ActivityCreateCanvasBinding;
import com.brarefen.basics.databinding.ActivityListBinding;
import com.brarefen.basics.databinding.ActivityMainBinding;
import com.brarefen.basics.databinding.ActivityMineBinding;
import com.brarefen.basics.databinding.ActivityPaintDetailBinding;
import com.brarefen.basics.databinding.ActivityWorksFolderBinding;
import com.brarefen.basics.databinding.FragmentCanvasPhotoBinding;
import com.brarefen.basics.databinding.FragmentCanvasSizeBinding;
import com.brarefen.basics.databinding.FragmentCanvasTextureBinding;
import com.brarefen.basics.databinding.FragmentListBinding;
import com.brarefen.basics.databinding.FragmentTabTemplateBinding;
import com.brarefen.basics.databinding.FragmentWorksBinding;
import com.prilania.base.databinding.ActivityDrawListBinding;
import com.prilania.base.databinding.ActivitySdrawingBoardBinding;

/**
 * Maps each bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Called with the root of an inflated layout; each call builds a new binding object around the
     * given view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case needs a constant R.layout id; a layout that is not listed here gets no binding
        // from this mapper and falls to the null default.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.fragment_works:
                return new FragmentWorksBinding(component, view);
            case R.layout.activity_works_folder:
                return new ActivityWorksFolderBinding(component, view);
            case R.layout.activity_paint_detail:
                return new ActivityPaintDetailBinding(component, view);
            case R.layout.fragment_tab_template:
                return new FragmentTabTemplateBinding(component, view);
            case R.layout.activity_article_detail:
                return new ActivityArticleDetailBinding(component, view);
            case R.layout.activity_list:
                return new ActivityListBinding(component, view);
            case R.layout.fragment_list:
                return new FragmentListBinding(component, view);
            case R.layout.activity_mine:
                return new ActivityMineBinding(component, view);
            case R.layout.activity_create_canvas:
                return new ActivityCreateCanvasBinding(component, view);
            case R.layout.fragment_canvas_size:
                return new FragmentCanvasSizeBinding(component, view);
            case R.layout.fragment_canvas_texture:
                return new FragmentCanvasTextureBinding(component, view);
            case R.layout.fragment_canvas_photo:
                return new FragmentCanvasPhotoBinding(component, view);
            case R.layout.activity_board:
                return new ActivityBoardBinding(component, view);
            // These two bindings find their views by id and take their click listener through
            // ClickBinding.
            case R.layout.activity_draw_list:
                return new ActivityDrawListBinding(component, view);
            // The view is passed on as is and the binding's lookups run against it, so it must be
            // the root of activity_sdrawing_board.
            case R.layout.activity_sdrawing_board:
                return new ActivitySdrawingBoardBinding(component, view);
            default:
                return null;
        }
    }

    /**
     * Layouts bound from several root views are not mapped: null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No layout can be found by tag here: 0 for every tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR variable names are exposed: null for every id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
