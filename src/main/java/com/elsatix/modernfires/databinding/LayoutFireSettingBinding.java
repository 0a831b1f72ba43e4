/*
 * Holds the three text views of the layout_fire_setting layout, for frame, light and speed, plus
 * one bindable DetailViewModel, and creates bindings for that layout. Its static factories get a
 * binding component and hand it with the layout id to ViewDataBinding, which builds the concrete
 * instance. Storing the view model and pushing it into the views is left to a subclass's
 * setViewModel.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.detail.DetailViewModel;

public abstract class LayoutFireSettingBinding extends ViewDataBinding {
  /**
   * The parameter order is tvFrame, tvLight, tvSpeed; a subclass must pass its looked-up views in
   * this order or the fields point at the wrong views.
   */
  protected LayoutFireSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFrame, TextView tvLight, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFrame = tvFrame;
    this.tvLight = tvLight;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSpeed;

  @Bindable
  protected DetailViewModel mViewModel;

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only lends layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFireSettingBinding>inflateInternal(inflater, R.layout.layout_fire_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFireSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, for callers that attach the view later.
    return ViewDataBinding.<LayoutFireSettingBinding>inflateInternal(inflater, R.layout.layout_fire_setting, null, false, component);
  }

  @NonNull
  public static LayoutFireSettingBinding bind(@NonNull View view) {
    // Wraps an already inflated layout_fire_setting view rather than inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFireSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFireSettingBinding)bind(component, view, R.layout.layout_fire_setting);
  }
}
