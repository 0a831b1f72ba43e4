/*
 * Gives typed access to the views of the register_fragment layout and to the RegisterViewModel
 * bound to it. Every inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.register_fragment. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The constructor only
 * stores views that a concrete subclass has already located and cast. That subclass supplies
 * setViewModel and the code that pushes model values into those views.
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
import com.elsatix.modernfires.register.RegisterViewModel;

/**
 * Base binding for register_fragment. It exposes the two password fields, three input rows, the
 * root and the included title bar.
 */
public abstract class RegisterFragBinding extends ViewDataBinding {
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
    public final ConstraintLayout register;
    @NonNull
    public final TitleBarBinding toolbar;
    /**
     * Null until setViewModel stores a model, and a null model is accepted. getViewModel reads
     * this field directly, without taking a lock.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * Each view is passed in already cast from its binding slot. The fields are final and never
     * null once the binding is built.
     */
    protected RegisterFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPassword, EditText etPasswordConfirm, LinearLayout llConfirmPassword,
        LinearLayout llPassword, LinearLayout llUser, ConstraintLayout register,
        TitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.llConfirmPassword = llConfirmPassword;
        this.llPassword = llPassword;
        this.llUser = llUser;
        this.register = register;
        this.toolbar = toolbar;
        // The toolbar must be registered as a contained binding so the subclass can invalidate and
        // execute it together with the parent.
        setContainedBinding(this.toolbar);
    }

    /**
     * The concrete binding must store the model in mViewModel and schedule a rebind, so the views
     * pick up its fields on the next binding pass.
     */
    public abstract void setViewModel(RegisterViewModel ViewModel);

    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout params and may be null.
     */
    @NonNull public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull @Deprecated
    public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterFragBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is unattached and its root has no layout params from
     * a container.
     */
    @NonNull public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull @Deprecated public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegisterFragBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
    }

    /**
     * Returns a binding for a view that already exists instead of inflating a new one, using the
     * default component.
     */
    public static RegisterFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterFragBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds an existing view that was inflated from register_fragment. The cast fails if
        // the view came from a different layout.
        return (RegisterFragBinding)bind(component, view, R.layout.register_fragment);
    }
}
