/*
 * Typed handle on the three views of the title_bar layout, plus the factory methods that inflate
 * that layout or attach to one already inflated. Every inflate overload ends in inflateInternal
 * with R.layout.title_bar, and the shorter forms fill in DataBindingUtil's default component. The
 * Impl class supplies the views through the constructor.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;

/**
 * Binding for title_bar: back text, title and the function button. The layout has no variables;
 * the screens reach these views through BaseDataBindingFragment.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnTitleFunction;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the Impl passes 0.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnTitleFunction, TextView tvBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleFunction = btnTitleFunction;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated title_bar layout; the result is cast to this type.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
