/*
 * Declares the typed handle for the detail_fragment_c layout: a final field for each view with an
 * id, three fields for included layouts, and the two bindable variables. The static inflate and
 * bind methods go through ViewDataBinding, which returns the concrete subclass for this layout.
 * That subclass fills every field through the constructor and implements setViewModel and
 * setDevice. Callers inflate or bind, then set the view model and lifecycle owner, and from then
 * on reach the views through these fields.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsatix.basedatamodule.bean.itabean.Device;
import com.elsatix.baseuimodule.rectbtn.RectButton;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.detail.DetailViewModel;

/**
 * Binding for layout detail_fragment_c. It exposes the layout's views as final fields and holds
 * the viewModel and device variables that a concrete subclass binds.
 */
public abstract class CDetailFragBinding extends ViewDataBinding {
  /**
   * The eight RectButton fields get their on state, enabled state and visibility from the view
   * model through the subclass. btnFlame, btnLight and btnSpeed share one on state.
   */
  @NonNull
  public final RectButton btnFlame;

  @NonNull
  public final RectButton btnHeat;

  @NonNull
  public final RectButton btnLight;

  @NonNull
  public final RectButton btnSpeed;

  @NonNull
  public final RectButton btnSwitch;

  @NonNull
  public final RectButton btnTemp;

  @NonNull
  public final RectButton btnTime;

  @NonNull
  public final RectButton btnToplight;

  /**
   * detail is the layout's root view, the same one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout detail;

  /**
   * guideline2, ivVolume, sbSpeak and tvRoomTemp receive nothing from the view model; they are
   * exposed only for direct use by callers.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVolume;

  /**
   * The views arrive in the order the concrete subclass passes them. lyFire, lyTopLight and
   * toolbar are bindings of included layouts, not plain views.
   */
  protected CDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectButton btnFlame, RectButton btnHeat, RectButton btnLight, RectButton btnSpeed,
      RectButton btnSwitch, RectButton btnTemp, RectButton btnTime, RectButton btnToplight,
      ConstraintLayout detail, Guideline guideline2, ImageView ivLock, ImageView ivSetting,
      ImageView ivVolume, LayoutFireSettingBinding lyFire, LayoutTopLightBinding lyTopLight,
      RecyclerView rvTime, AppCompatSeekBar sbSpeak, TitleBarBinding toolbar, TextView tvRoomTemp,
      View vLock) {
    // _localFieldCount is how many observable slots the subclass may register; the subclass passes
    // 30.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlame = btnFlame;
    this.btnHeat = btnHeat;
    this.btnLight = btnLight;
    this.btnSpeed = btnSpeed;
    this.btnSwitch = btnSwitch;
    this.btnTemp = btnTemp;
    this.btnTime = btnTime;
    this.btnToplight = btnToplight;
    this.detail = detail;
    this.guideline2 = guideline2;
    this.ivLock = ivLock;
    this.ivSetting = ivSetting;
    this.ivVolume = ivVolume;
    this.lyFire = lyFire;
    // Registering each included binding as contained routes its rebind requests through this
    // binding. Assigning the field alone would leave the included layout outside this binding's
    // update cycle.
    setContainedBinding(this.lyFire);
    this.lyTopLight = lyTopLight;
    setContainedBinding(this.lyTopLight);
    this.rvTime = rvTime;
    this.sbSpeak = sbSpeak;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvRoomTemp = tvRoomTemp;
    this.vLock = vLock;
  }

  @NonNull
  public final LayoutFireSettingBinding lyFire;

  @NonNull
  public final LayoutTopLightBinding lyTopLight;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final AppCompatSeekBar sbSpeak;

  /**
   * Stays null until setViewModel runs, so getViewModel may return null.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * It can be read back through getDevice, but executeBindings never reads it, so it carries data
   * for callers rather than for the views.
   */
  @Bindable
  protected Device mDevice;

  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvRoomTemp;

  @NonNull
  public final View vLock;

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views change on a
   * later frame, not inside this call.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDevice(@Nullable Device Device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  /**
   * With a parent given, the parent's layout params apply to the inflated root. attachToRoot true
   * also adds the view to that parent, and the binding is returned either way.
   */
  @NonNull
  public static CDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot has no effect and the layout params written on the layout's
    // root are not applied.
    return ViewDataBinding.<CDetailFragBinding>inflateInternal(inflater, R.layout.detail_fragment_c, root, attachToRoot, component);
  }

  @NonNull
  public static CDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached; the caller must add it to a parent.
    return ViewDataBinding.<CDetailFragBinding>inflateInternal(inflater, R.layout.detail_fragment_c, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere, such as by the fragment itself, using the default
   * component.
   */
  @NonNull
  public static CDetailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated detail_fragment_c.
    return (CDetailFragBinding)bind(component, view, R.layout.detail_fragment_c);
  }
}
