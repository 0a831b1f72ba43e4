/*
 * Declares the typed binding for the instruction layout. It holds public handles on the root
 * ConstraintLayout, the PhotoView and the nested title-bar binding, plus a view-model slot that a
 * subclass fills. Every inflate and bind factory passes R.layout.instruction_fragment to
 * ViewDataBinding, so the layout resource decides which concrete binding is built. The toolbar
 * field has to be assigned before setContainedBinding is called on it.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.instruction.InstructionViewModel;

/**
 * Binding for instruction_fragment: the root ConstraintLayout, a PhotoView and the included title
 * bar.
 */
public abstract class InstructionFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout instruction;

  @NonNull
  public final PhotoView pvIns;

  /**
   * The subclass looks up the views and passes them in. _localFieldCount tells the base class how
   * many observable fields it will track.
   */
  protected InstructionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout instruction, PhotoView pvIns, TitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instruction = instruction;
    this.pvIns = pvIns;
    this.toolbar = toolbar;
    // Registering toolbar as contained makes its rebinds run through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public final TitleBarBinding toolbar;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected InstructionViewModel mViewModel;

  /**
   * InstructionFragBindingImpl implements this by only storing the value, so assigning a view
   * model never schedules a rebind.
   */
  public abstract void setViewModel(@Nullable InstructionViewModel viewModel);

  @Nullable
  public InstructionViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored.
    return mViewModel;
  }

  @NonNull
  public static InstructionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root supplies layout params but the view is
    // not added to it.
    return ViewDataBinding.<InstructionFragBinding>inflateInternal(inflater, R.layout.instruction_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the detached overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, without parent layout params.
    return ViewDataBinding.<InstructionFragBinding>inflateInternal(inflater, R.layout.instruction_fragment, null, false, component);
  }

  @NonNull
  public static InstructionFragBinding bind(@NonNull View view) {
    // The default component is looked up on every call instead of being cached here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated instruction_fragment.
    return (InstructionFragBinding)bind(component, view, R.layout.instruction_fragment);
  }
}
