/*
 * Holds the views and the two bindable variables, a MainViewModel and a Device, for the
 * item_device layout, and builds bindings for that layout. The static inflate and bind methods get
 * a binding component and pass it, with the layout id, to ViewDataBinding, which creates the
 * concrete binding. Storing the variables and pushing their values into the views is left to a
 * subclass through the abstract setters.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.basedatamodule.bean.itabean.Device;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.main.MainViewModel;

public abstract class ItemDeviceFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The views arrive already located, in the order clItem, ivLogo, tvDeviceId, tvDeviceName, so a
   * subclass must pass its looked-up views in exactly this order or the fields point at the wrong
   * views.
   */
  protected ItemDeviceFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivLogo, TextView tvDeviceId, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivLogo = ivLogo;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected Device mDevice;

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns whatever a subclass's setViewModel last stored, or null before any call.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDevice(@Nullable Device Device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
    // added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceFragBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller attaches it later.
    return ViewDataBinding.<ItemDeviceFragBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  @NonNull
  public static ItemDeviceFragBinding bind(@NonNull View view) {
    // Wraps an already inflated item_device view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceFragBinding)bind(component, view, R.layout.item_device);
  }
}
