/*
 * Abstract data-binding class for the `sfcl_activity_colorpaint_list` layout. It holds ten views
 * from that layout as final fields, plus one bindable `View.OnClickListener` variable. The static
 * `inflate` and `bind` overloads pass the layout id to `ViewDataBinding` and use the default
 * binding component when none is given. Storing the listener and scheduling a rebind are left to
 * the subclass's `setOnCLickListener`.
 */
package com.pixplicity.sharp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pixplicity.sharp.R;
import com.brarefen.common.widget.view.StatusBarView;

public abstract class SfclActivityColorpaintListBinding extends ViewDataBinding {
  @NonNull
  public final View guidelineTopBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutMyPaint;

  @NonNull
  public final ConstraintLayout layoutSubject;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvMyPaint;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final ImageView vTopBg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Set only through `setOnCLickListener`. It stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnCLickListener;

  /**
   * `_localFieldCount` tells the parent how many observable objects this binding may watch. The
   * views are stored exactly as passed.
   */
  protected SfclActivityColorpaintListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View guidelineTopBg, AppCompatImageView ivBack,
      ConstraintLayout layoutMyPaint, ConstraintLayout layoutSubject, StatusBarView statusBar,
      TabLayout tabLayout, AppCompatTextView tvMyPaint, AppCompatTextView tvSubject,
      ImageView vTopBg, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineTopBg = guidelineTopBg;
    this.ivBack = ivBack;
    this.layoutMyPaint = layoutMyPaint;
    this.layoutSubject = layoutSubject;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvMyPaint = tvMyPaint;
    this.tvSubject = tvSubject;
    this.vTopBg = vTopBg;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static SfclActivityColorpaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component, then defers to the deprecated overload that inflates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SfclActivityColorpaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SfclActivityColorpaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` true, the tree is added to `root`. Otherwise `root` only supplies layout
    // parameters.
    return ViewDataBinding.<SfclActivityColorpaintListBinding>inflateInternal(inflater, R.layout.sfcl_activity_colorpaint_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SfclActivityColorpaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and `false`, so the caller must attach the returned tree.
    return ViewDataBinding.<SfclActivityColorpaintListBinding>inflateInternal(inflater, R.layout.sfcl_activity_colorpaint_list, null, false, component);
  }

  public static SfclActivityColorpaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SfclActivityColorpaintListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes `view` is the root of an `sfcl_activity_colorpaint_list` layout.
    return (SfclActivityColorpaintListBinding)bind(component, view, R.layout.sfcl_activity_colorpaint_list);
  }

  @Nullable
  public View.OnClickListener getOnCLickListener() {
    return mOnCLickListener;
  }

  /**
   * Implemented by the subclass, which stores the listener and requests a rebind.
   */
  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);
}
