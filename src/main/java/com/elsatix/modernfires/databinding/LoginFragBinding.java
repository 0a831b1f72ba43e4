/*
 * Declares the login screen's view fields and a view model slot, plus static factories that
 * inflate or bind the login_fragment layout. Every inflate and bind overload ends in either
 * inflateInternal or the parent's bind with R.layout.login_fragment. The concrete binding returned
 * there passes each view into the protected constructor, which fills the final fields once. The
 * subclass's setViewModel writes mViewModel, and getViewModel reads it back.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.login.LoginViewModel;

/**
 * Binding for R.layout.login_fragment. Its view fields are fixed at construction and annotated
 * non-null.
 */
public abstract class LoginFragBinding extends ViewDataBinding {
  /**
   * The view fields below are final and are assigned only in the constructor, so a binding never
   * points at a different view later. The subclass reads them when it attaches listeners and
   * pushes text.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnRetakePassword;

  @NonNull
  public final EditText editLoginPassword;

  @NonNull
  public final EditText editLoginPhone;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgTitleLogin;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineUsername;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final LinearLayout lrPassword;

  @NonNull
  public final LinearLayout lrUsername;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View vLineInstruction;

  @NonNull
  public final View vLinePrivacy;

  /**
   * Holds the login view model. Subclasses own how it is stored and what a change triggers.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The argument order must match the order used when calling this constructor. Swapping two views
   * of the same type, such as the two EditTexts, compiles but binds the wrong view.
   */
  protected LoginFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextView btnRegister, TextView btnRetakePassword,
      EditText editLoginPassword, EditText editLoginPhone, Guideline guideline,
      ImageView imgTitleLogin, View linePassword, View lineUsername, ConstraintLayout login,
      LinearLayout lrPassword, LinearLayout lrUsername, TextView tvInstruction, TextView tvPrivacy,
      View vLineInstruction, View vLinePrivacy) {
    // The super call must run first. _localFieldCount sets how many observable slots the parent
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnRetakePassword = btnRetakePassword;
    this.editLoginPassword = editLoginPassword;
    this.editLoginPhone = editLoginPhone;
    this.guideline = guideline;
    this.imgTitleLogin = imgTitleLogin;
    this.linePassword = linePassword;
    this.lineUsername = lineUsername;
    this.login = login;
    this.lrPassword = lrPassword;
    this.lrUsername = lrUsername;
    this.tvInstruction = tvInstruction;
    this.tvPrivacy = tvPrivacy;
    this.vLineInstruction = vLineInstruction;
    this.vLinePrivacy = vLinePrivacy;
  }

  /**
   * This is abstract so the implementation can record a dirty bit and request a rebind as well as
   * store the value. A null view model is accepted.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  /**
   * Inflates login_fragment with the default binding component. attachToRoot only matters when
   * root is non-null.
   */
  @NonNull
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the binding typed to this class.
    // Both root and component may be null.
    return ViewDataBinding.<LoginFragBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, so the result is the same as passing a
    // null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the root view to a container.
   */
  @NonNull
  @Deprecated
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  /**
   * Binds an existing view. The view must come from login_fragment, or the cast below fails.
   */
  public static LoginFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind takes its arguments as component, then view, then layout id, which differs
    // from this method's own order.
    return (LoginFragBinding)bind(component, view, R.layout.login_fragment);
  }
}
