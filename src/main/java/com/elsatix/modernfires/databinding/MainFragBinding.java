/*
 * Declares the main screen's root layout, device list and nested title-bar binding, plus factories
 * that inflate or bind main_fragment. All inflate and bind overloads end in inflateInternal or the
 * parent's bind with R.layout.main_fragment. The subclass created there passes the views in
 * through the protected constructor. The view model slot is written only by the subclass's
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.main.MainViewModel;

/**
 * Base binding for main_fragment. It exposes the root layout, the device list and the included
 * title bar.
 */
public abstract class MainFragBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RecyclerView rvDeviceList;
    @Bindable
    protected MainViewModel mViewModel;
    /**
     * Holds the binding object of the included title bar rather than a plain view.
     */
    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * The toolbar is a nested binding. Registering it with setContainedBinding lets the parent
     * drive its lifecycle and rebinds.
     */
    protected MainFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout main, RecyclerView rvDeviceList, TitleBarBinding toolbar) {
        // super must run first. _localFieldCount is the number of observable slots the parent
        // reserves, and the subclass passes 1 for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.rvDeviceList = rvDeviceList;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    /**
     * No null annotation is given here, but the implementation accepts and stores null.
     */
    public abstract void setViewModel(MainViewModel ViewModel);

    /**
     * Returns the stored model, or null before setViewModel is called.
     */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This uses the default binding component. The overloads that take a component argument are
     * deprecated.
     */
    @NonNull public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull @Deprecated
    public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
    }

    @NonNull public static MainFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the root view comes back unattached.
     */
    @NonNull @Deprecated public static MainFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainFragBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
    }

    public static MainFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind receives component, view and layout id in that order, and its result
        // is cast to this type.
        return (MainFragBinding)bind(component, view, R.layout.main_fragment);
    }
}
