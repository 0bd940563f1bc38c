/*
 * Abstract data-binding class for the `sfcl_activity_color_paint` layout. It holds eleven views
 * from that layout as final fields, plus one bindable `ColorPaintViewModel` variable. The static
 * `inflate` and `bind` overloads pass the layout id to `ViewDataBinding`, using the default
 * binding component when none is given. A subclass provides the setter that stores the view model
 * and schedules a rebind.
 */
package com.pixplicity.sharp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.sharp.R;
import com.pixplicity.sharp.ui.ColorPaintViewModel;
import com.pixplicity.sharp.view.ColorPaintView;

public abstract class SfclActivityColorPaintBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnColorAll;

  @NonNull
  public final TextView btnColorAuto;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnTip;

  @NonNull
  public final ColorPaintView colorPaintView;

  @NonNull
  public final ImageView imgAa;

  @NonNull
  public final ImageView imgAa2;

  @NonNull
  public final RelativeLayout jjback;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutMune;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through `setColorPaintViewModel`. The getter returns whatever was last set, or
   * null before any set.
   */
  @Bindable
  protected ColorPaintViewModel mColorPaintViewModel;

  /**
   * `_localFieldCount` is the number of observable objects the binding can watch. The concrete
   * subclass passes 1.
   */
  protected SfclActivityColorPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnColorAll, TextView btnColorAuto, TextView btnReset, TextView btnTip,
      ColorPaintView colorPaintView, ImageView imgAa, ImageView imgAa2, RelativeLayout jjback,
      RelativeLayout layoutMenu, LinearLayout layoutMune, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnColorAll = btnColorAll;
    this.btnColorAuto = btnColorAuto;
    this.btnReset = btnReset;
    this.btnTip = btnTip;
    this.colorPaintView = colorPaintView;
    this.imgAa = imgAa;
    this.imgAa2 = imgAa2;
    this.jjback = jjback;
    this.layoutMenu = layoutMenu;
    this.layoutMune = layoutMune;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SfclActivityColorPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component, then falls through to the deprecated overload that does the
    // inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfclActivityColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfclActivityColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` true, the inflated tree is added to `root`. Otherwise `root` only
    // supplies layout parameters.
    return ViewDataBinding.<SfclActivityColorPaintBinding>inflateInternal(inflater, R.layout.sfcl_activity_color_paint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfclActivityColorPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and `false`, so the returned tree is detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<SfclActivityColorPaintBinding>inflateInternal(inflater, R.layout.sfcl_activity_color_paint, null, false, component);
  }

  public static SfclActivityColorPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfclActivityColorPaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes `view` is the root of an `sfcl_activity_color_paint` layout.
    return (SfclActivityColorPaintBinding)bind(component, view, R.layout.sfcl_activity_color_paint);
  }

  @Nullable
  public ColorPaintViewModel getColorPaintViewModel() {
    return mColorPaintViewModel;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setColorPaintViewModel(@Nullable ColorPaintViewModel colorPaintViewModel);
}
