/*
 * Declares the typed binding for the link layout. It holds public handles for the button, check
 * box, password EditText, three text views, the LinearLayout, the root ConstraintLayout and the
 * nested title-bar binding. Every factory inflates or binds R.layout.link_fragment through
 * ViewDataBinding, which builds the concrete subclass. mViewModel is the one mutable field: the
 * subclass setter writes it, and getViewModel, executeBindings and the inverse text listener read
 * it.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.link.LinkViewModel;

/**
 * Binding for R.layout.link_fragment. Each public view field is set once in the constructor and is
 * never null; the concrete setViewModel is supplied by a subclass.
 */
public abstract class LinkFragBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLink;

  @NonNull
  public final CheckBox cbWifiPwd;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout link;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvLingMsg;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvSsidTitle;

  /**
   * Read by executeBindings and the password listener, so it must be set through setViewModel for
   * a rebind to happen.
   */
  @Bindable
  protected LinkViewModel mViewModel;

  /**
   * The parameter order is fixed by the subclass call. Because the fields are final, this is the
   * only place the views can be assigned.
   */
  protected LinkFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLink, CheckBox cbWifiPwd, EditText etWifiPassword, LinearLayout linearLayout,
      ConstraintLayout link, TitleBarBinding toolbar, TextView tvLingMsg, TextView tvSsid,
      TextView tvSsidTitle) {
    // Runs before any field is assigned, so the base class must not touch these views during
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.cbWifiPwd = cbWifiPwd;
    this.etWifiPassword = etWifiPassword;
    this.linearLayout = linearLayout;
    this.link = link;
    this.toolbar = toolbar;
    // Registers the included binding as a child, so its pending bindings and lifecycle follow this
    // one.
    setContainedBinding(this.toolbar);
    // The text views are assigned after the contained binding is registered; the order has no
    // effect, because registration only involves toolbar.
    this.tvLingMsg = tvLingMsg;
    this.tvSsid = tvSsid;
    this.tvSsidTitle = tvSsidTitle;
  }

  /**
   * LinkFragBindingImpl stores the model, sets its dirty bit, notifies property id 3 and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable LinkViewModel viewModel);

  @Nullable
  public LinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component. When root is null, attachToRoot has no effect.
   */
  @NonNull
  public static LinkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id selects which generated subclass inflateInternal creates for this layout.
    return ViewDataBinding.<LinkFragBinding>inflateInternal(inflater, R.layout.link_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LinkFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params declared on the XML root are not applied to the
    // returned view.
    return ViewDataBinding.<LinkFragBinding>inflateInternal(inflater, R.layout.link_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.link_fragment. Any other layout cannot be bound by
   * this class.
   */
  public static LinkFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that bind, given a link_fragment root, returns a subclass of this class.
    return (LinkFragBinding)bind(component, view, R.layout.link_fragment);
  }
}
