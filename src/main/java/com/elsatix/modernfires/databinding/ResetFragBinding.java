/*
 * Gives typed access to the views of the reset_fragment layout and to the ResetViewModel bound to
 * it. Every inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.reset_fragment. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The constructor only
 * stores views that a concrete subclass has already located and cast. That subclass implements
 * setViewModel and pushes the model's values into the views.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.reset.ResetViewModel;

/**
 * Base binding for R.layout.reset_fragment; it exposes the views and the reset view model.
 */
public abstract class ResetFragBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final LinearLayout llConfirmPassword;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final ConstraintLayout reset;
    @NonNull
    public final TitleBarBinding toolbar;
    /**
     * Null until setViewModel stores a model. getViewModel reads this field directly, without
     * taking a lock.
     */
    @Bindable
    protected ResetViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass may register.
     */
    protected ResetFragBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPassword,
        EditText etPasswordConfirm, LinearLayout llConfirmPassword, LinearLayout llPassword, LinearLayout llUser,
        ConstraintLayout reset, TitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.llConfirmPassword = llConfirmPassword;
        this.llPassword = llPassword;
        this.llUser = llUser;
        this.reset = reset;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding lets its own changes propagate to this
        // binding.
        setContainedBinding(this.toolbar);
    }

    /**
     * The implementation must store the model in mViewModel for getViewModel to return it. Null is
     * accepted, as the annotation marks.
     */
    public abstract void setViewModel(@Nullable ResetViewModel viewModel);

    @Nullable
    public ResetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout params and
     * may be null.
     */
    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passing a null parent together with attachToRoot false leaves the view unattached;
        // layout params are then not taken from a parent.
        return ViewDataBinding.<ResetFragBinding>inflateInternal(inflater, R.layout.reset_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view to a
     * container itself.
     */
    @NonNull
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResetFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ResetFragBinding>inflateInternal(inflater, R.layout.reset_fragment, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ResetFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated reset_fragment layout, since the cast relies on
        // the layout id matching.
        return (ResetFragBinding)bind(component, view, R.layout.reset_fragment);
    }
}
