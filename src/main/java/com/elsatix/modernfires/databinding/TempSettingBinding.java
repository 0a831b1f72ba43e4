/*
 * The static factories all hand the layout id to ViewDataBinding's inflateInternal or bind, which
 * build the concrete subclass; the shorter overloads fill in DataBindingUtil's default component.
 * The subclass constructor passes in the views found in the inflated layout, and these fields
 * never change after that. setViewModel is left to the subclass, while getViewModel returns the
 * stored field.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.detail.DetailViewModel;

/**
 * Base binding for layout_temp_setting. It exposes the views and the DetailViewModel variable, and
 * the generated Impl fills in the behaviour.
 */
public abstract class TempSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEnableHeat;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout llHeatEnable;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final CheckBox tvC;

  @NonNull
  public final CheckBox tvF;

  @NonNull
  public final View vLine;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers. The view arguments come
   * from the binding slots that mapBindings produced.
   */
  protected TempSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEnableHeat, Guideline guideline4, LinearLayout llHeatEnable, LinearLayout llUnit,
      CheckBox tvC, CheckBox tvF, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnableHeat = cbEnableHeat;
    this.guideline4 = guideline4;
    this.llHeatEnable = llHeatEnable;
    this.llUnit = llUnit;
    this.tvC = tvC;
    this.tvF = tvF;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static TempSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_temp_setting and returns its binding. With attachToRoot true the view is
    // added to root.
    return ViewDataBinding.<TempSettingBinding>inflateInternal(inflater, R.layout.layout_temp_setting, root, attachToRoot, component);
  }

  @NonNull
  public static TempSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is left unattached.
    return ViewDataBinding.<TempSettingBinding>inflateInternal(inflater, R.layout.layout_temp_setting, null, false, component);
  }

  public static TempSettingBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of layout_temp_setting, otherwise the cast or the lookup fails.
    return (TempSettingBinding)bind(component, view, R.layout.layout_temp_setting);
  }
}
