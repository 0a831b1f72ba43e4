/*
 * Holds typed references to every view of the detail_fragment layout, plus two bindable variables:
 * a DetailViewModel and a Device. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Because this class is abstract, both paths return a subclass instance, which passes each view it
 * found to the protected constructor. The constructor fills the final fields and registers the
 * three included-layout bindings. The subclass implements setViewModel and setDevice, while the
 * getters here only read the backing fields.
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
import com.elsatix.modernfires.widget.TempAndHeatView;

/**
 * Binding for layout detail_fragment. Compared with CDetailFragBinding it adds heatSeek,
 * tempSeek and two arrow images. It also types ivLock and ivSetting as RectButton instead of
 * ImageView, so code shared by both screens cannot use those two fields the same way.
 */
public abstract class DetailFragBinding extends ViewDataBinding {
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

  @NonNull
  public final ConstraintLayout detail;

  /**
   * Kept as a field even though a guideline draws nothing, so code can still reach it, for example
   * to change its position at runtime.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * heatSeek and tempSeek are both TempAndHeatView; only their field names tell them apart.
   */
  @NonNull
  public final TempAndHeatView heatSeek;

  @NonNull
  public final ImageView ivHeatArrow;

  /**
   * RectButton here, ImageView in CDetailFragBinding.
   */
  @NonNull
  public final RectButton ivLock;

  @NonNull
  public final RectButton ivSetting;

  @NonNull
  public final ImageView ivTempArrow;

  @NonNull
  public final ImageView ivVolume;

  /**
   * lyFire, lyTopLight and toolbar are bindings of included layouts. The remaining parameters are
   * views.
   */
  protected DetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectButton btnFlame, RectButton btnHeat, RectButton btnLight, RectButton btnSpeed,
      RectButton btnSwitch, RectButton btnTemp, RectButton btnTime, RectButton btnToplight,
      ConstraintLayout detail, Guideline guideline2, TempAndHeatView heatSeek, ImageView ivHeatArrow,
      RectButton ivLock, RectButton ivSetting, ImageView ivTempArrow, ImageView ivVolume,
      LayoutFireSettingBinding lyFire, LayoutTopLightBinding lyTopLight, RecyclerView rvTime,
      AppCompatSeekBar sbSpeak, TempAndHeatView tempSeek, TitleBarBinding toolbar,
      TextView tvRoomTemp, View vLock) {
    // Java requires this call before any field assignment. Each final field below is then assigned
    // exactly once, so every @NonNull view is set before construction ends.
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
    this.heatSeek = heatSeek;
    this.ivHeatArrow = ivHeatArrow;
    this.ivLock = ivLock;
    this.ivSetting = ivSetting;
    this.ivTempArrow = ivTempArrow;
    this.ivVolume = ivVolume;
    this.lyFire = lyFire;
    // Included bindings are registered as contained so their rebind requests go through this
    // binding. Without it they would not follow this binding's updates.
    setContainedBinding(this.lyFire);
    this.lyTopLight = lyTopLight;
    setContainedBinding(this.lyTopLight);
    this.rvTime = rvTime;
    this.sbSpeak = sbSpeak;
    this.tempSeek = tempSeek;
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
   * Declared apart from heatSeek, but it has the same type, so either one can be passed where a
   * TempAndHeatView is expected.
   */
  @NonNull
  public final TempAndHeatView tempSeek;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Starts null like mViewModel. This class never writes it, so only the subclass's setDevice can
   * give it a value.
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
   * The subclass decides how a new model reaches mViewModel and the bound expressions. Passing
   * null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    // Returns the stored reference directly. Reading it triggers no binding work.
    return mViewModel;
  }

  public abstract void setDevice(@Nullable Device Device);

  @Nullable
  public Device getDevice() {
    // Returns null if setDevice has not been called with a value yet.
    return mDevice;
  }

  @NonNull
  public static DetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree. When attachToRoot is true, the new
    // view is also added to root.
    return ViewDataBinding.<DetailFragBinding>inflateInternal(inflater, R.layout.detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is detached exactly as in the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent layout params applied.
    return ViewDataBinding.<DetailFragBinding>inflateInternal(inflater, R.layout.detail_fragment, null, false, component);
  }

  @NonNull
  public static DetailFragBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's bind result to this type, so callers get typed fields without casting
   * themselves.
   */
  @Deprecated
  public static DetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated detail_fragment.
    return (DetailFragBinding)bind(component, view, R.layout.detail_fragment);
  }
}
