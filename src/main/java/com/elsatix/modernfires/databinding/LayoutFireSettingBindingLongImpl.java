/*
 * Binds a fire-setting layout's three text items to a DetailViewModel and forwards taps on them to
 * it. setViewModel and the change handlers for the model's seven observables record work as bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits under
 * the lock, re-reads and re-registers only the matching observables, and applies them through
 * setVisibility and the flameColor, flameDimmer and flameSpeed adapters. The switch flag reaches
 * the views only as an adapter argument. Taps come back through listeners with source ids 1 to 3,
 * which _internalCallbackOnClick maps to view-model click methods once invalidateAll has attached
 * them.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acting as OnClickListener.Listener lets the three tap listeners share one dispatch method keyed
 * by source id.
 */
public class LayoutFireSettingBindingLongImpl extends LayoutFireSettingBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views exist, so mapBindings receives null for both
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutFireSettingBindingLongImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the view array: slot 0 is the root ConstraintLayout, slots 1 to 3 the
        // TextViews passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFireSettingBindingLongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable slots, ids 0 to 6 as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used are cleared now that the views sit in fields, and setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvFrame.setTag(null);
        this.tvLight.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        // Names and ids do not line up: mCallback1 has id 2 (speed, on tvSpeed), mCallback3 id 3
        // (dimmer, on tvLight), mCallback2 id 1 (color, on tvFrame).
        mCallback3 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        // Called after the listeners are built, since its 0x100 bit is the only trigger for
        // attaching them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just bit 8 still reaches every group, because every mask in
                // executeBindings contains 0x100; it also overwrites the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        // Defers the work to executeBindings; the bit remains until that pass consumes it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is still owed while any bit is set, including the single 0x100 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 3, the view model; other ids leave the binding untouched and return
        // false.
        boolean variableSet = true;
        // 3 is the viewModel variable id
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elsatix.modernfires.detail.DetailViewModel ViewModel) {
        // Stored before marking bit 0x80, so the next pass reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every read mask, so a new model re-reads all seven observables and
            // re-registers listeners on them; with null the values fall back to 0 and false.
            mDirtyFlags |= 0x80L;
        }
        // Reports the change of variable id 3 to listeners of this binding before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 flameColor, 1 lightItemVisible, 2 flameSpeed,
        // 3 flameDimmer, 4 speedItemVisible, 5 frameItemVisible, 6 fireSwitchEnable; true leads to
        // a rebind, an unknown slot gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlameColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLightItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFlameSpeed((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFlameDimmer((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSpeedItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFrameItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFireSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlameColor(androidx.databinding.ObservableInt ViewModelFlameColor, int fieldId) {
        // Only fieldId 0, the whole-object id sent when an ObservableInt or ObservableField is
        // set, marks a bit; each handler sets just its own bit from 0x1 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightItemVisible(androidx.databinding.ObservableInt ViewModelLightItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameSpeed(androidx.databinding.ObservableInt ViewModelFlameSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameDimmer(androidx.databinding.ObservableInt ViewModelFlameDimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedItemVisible(androidx.databinding.ObservableInt ViewModelSpeedItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameItemVisible(androidx.databinding.ObservableInt ViewModelFrameItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 lies in the masks of the flameColor, flameDimmer and flameSpeed adapters, so a switch
     * change re-runs those three.
     */
    private boolean onChangeViewModelFireSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFireSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so changes during the view updates set new
            // bits and cause a further pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or an observable is null: 0 for ints, false for the switch; a 0
        // visibility is View.VISIBLE.
        int viewModelFlameColorGet = 0;
        boolean viewModelFireSwitchEnableBoolean0 = false;
        int viewModelFlameSpeedGet = 0;
        androidx.databinding.ObservableInt viewModelFlameSpeedGet1 = null;
        int viewModelFlameDimmerGet = 0;
        androidx.databinding.ObservableInt viewModelFlameDimmerGet1 = null;
        int viewModelSpeedItemVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelSpeedItemVisibleGet1 = null;
        int viewModelLightItemVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelLightItemVisibleGet1 = null;
        androidx.databinding.ObservableInt viewModelFlameColorGet1 = null;
        com.elsatix.basedatamodule.bean.itabean.Device viewModelDevice = null;
        java.lang.Boolean viewModelFireSwitchEnableBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFireSwitchEnableGet1 = null;
        int viewModelFrameItemVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelFrameItemVisibleGet1 = null;
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;

        // With no bit of 0x1ff set, nothing is read and all apply blocks below are skipped, as
        // their masks lie inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1c1 combines flameColor 0x1, switch 0x40, view model 0x80 and full rebind 0x100;
            // device is read here without being observed, so it refreshes only on those bits.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flameColor
                        viewModelFlameColorGet1 = viewModel.getFlameColor();
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // Moves the slot-0 listener onto the current flameColor and off any earlier
                    // one; null just detaches.
                    updateRegistration(0, viewModelFlameColorGet1);


                    if (viewModelFlameColorGet1 != null) {
                        // read viewModel.flameColor.get()
                        viewModelFlameColorGet = viewModelFlameColorGet1.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lightItemVisible
                        viewModelLightItemVisibleGet1 = viewModel.getLightItemVisible();
                    }
                    updateRegistration(1, viewModelLightItemVisibleGet1);


                    if (viewModelLightItemVisibleGet1 != null) {
                        // read viewModel.lightItemVisible.get()
                        viewModelLightItemVisibleGet = viewModelLightItemVisibleGet1.get();
                    }
            }
            if ((dirtyFlags & 0x1c4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flameSpeed
                        viewModelFlameSpeedGet1 = viewModel.getFlameSpeed();
                    }
                    updateRegistration(2, viewModelFlameSpeedGet1);


                    if (viewModelFlameSpeedGet1 != null) {
                        // read viewModel.flameSpeed.get()
                        viewModelFlameSpeedGet = viewModelFlameSpeedGet1.get();
                    }
            }
            if ((dirtyFlags & 0x1c8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flameDimmer
                        viewModelFlameDimmerGet1 = viewModel.getFlameDimmer();
                    }
                    updateRegistration(3, viewModelFlameDimmerGet1);


                    if (viewModelFlameDimmerGet1 != null) {
                        // read viewModel.flameDimmer.get()
                        viewModelFlameDimmerGet = viewModelFlameDimmerGet1.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speedItemVisible
                        viewModelSpeedItemVisibleGet1 = viewModel.getSpeedItemVisible();
                    }
                    updateRegistration(4, viewModelSpeedItemVisibleGet1);


                    if (viewModelSpeedItemVisibleGet1 != null) {
                        // read viewModel.speedItemVisible.get()
                        viewModelSpeedItemVisibleGet = viewModelSpeedItemVisibleGet1.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.frameItemVisible
                        viewModelFrameItemVisibleGet1 = viewModel.getFrameItemVisible();
                    }
                    updateRegistration(5, viewModelFrameItemVisibleGet1);


                    if (viewModelFrameItemVisibleGet1 != null) {
                        // read viewModel.frameItemVisible.get()
                        viewModelFrameItemVisibleGet = viewModelFrameItemVisibleGet1.get();
                    }
            }
            // 0x1cd adds flameColor 0x1, flameSpeed 0x4 and flameDimmer 0x8 to the switch's bits,
            // because those adapters need the current flag. Example: flameDimmer changes, dirty is
            // 0x8; groups 0x1c8 and 0x1cd run, then only the flameDimmer adapter fires.
            if ((dirtyFlags & 0x1cdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fireSwitchEnable
                        viewModelFireSwitchEnableGet1 = viewModel.getFireSwitchEnable();
                    }
                    updateRegistration(6, viewModelFireSwitchEnableGet1);


                    // A null Boolean, or a missing observable, becomes false via safeUnbox and is
                    // passed to all three adapters.
                    if (viewModelFireSwitchEnableGet1 != null) {
                        // read viewModel.fireSwitchEnable.get()
                        viewModelFireSwitchEnableBoolean = viewModelFireSwitchEnableGet1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fireSwitchEnable.get())
                    viewModelFireSwitchEnableBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFireSwitchEnableBoolean);
            }
        }
        // Only a full rebind attaches the listeners; they read mViewModel when tapped, so a model
        // change needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvFrame.setOnClickListener(mCallback2);
            this.tvLight.setOnClickListener(mCallback3);
            this.tvSpeed.setOnClickListener(mCallback1);
        }
        // The ints are handed directly to setVisibility and so must be View.VISIBLE, INVISIBLE or
        // GONE.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.tvFrame.setVisibility(viewModelFrameItemVisibleGet);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // Color, device and switch flag go in together, so any of bits 0x1, 0x40, 0x80 or
            // 0x100 re-runs the adapter with all three values.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.flameColor(this.tvFrame, viewModelFlameColorGet, viewModelDevice, viewModelFireSwitchEnableBoolean0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.tvLight.setVisibility(viewModelLightItemVisibleGet);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            // Re-runs on dimmer 0x8, switch 0x40, model 0x80 or full rebind 0x100.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.flameDimmer(this.tvLight, viewModelFlameDimmerGet, viewModelFireSwitchEnableBoolean0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.tvSpeed.setVisibility(viewModelSpeedItemVisibleGet);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            // Re-runs on speed 0x4, switch 0x40, model 0x80 or full rebind 0x100.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.flameSpeed(this.tvSpeed, viewModelFlameSpeedGet, viewModelFireSwitchEnableBoolean0);
        }
    }
    /**
     * Reading mViewModel once into a local keeps a concurrent setViewModel from nulling it between
     * check and call; a tap with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



        // Ids set in the constructor: 1 from tvFrame, 2 from tvSpeed, 3 from tvLight; others are
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFlameColor();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFlameSpeed();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFlameDimmer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flameColor
        flag 1 (0x2L): viewModel.lightItemVisible
        flag 2 (0x4L): viewModel.flameSpeed
        flag 3 (0x8L): viewModel.flameDimmer
        flag 4 (0x10L): viewModel.speedItemVisible
        flag 5 (0x20L): viewModel.frameItemVisible
        flag 6 (0x40L): viewModel.fireSwitchEnable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
