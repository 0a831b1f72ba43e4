/*
 * Keeps the detail screen's views in step with a DetailViewModel and sends their clicks back to
 * it. When an observable the binding registered changes, onFieldChange sets that field's bit in
 * mDirtyFlags and a rebind is requested; setViewModel and invalidateAll set the broader bits 30
 * and 32. executeBindings then takes and clears the mask and rereads only the fields whose bits
 * are set. It re-registers each observable it reads, pushes the values to the views, and finally
 * runs the three included bindings. Clicks arrive through one listener class that carries a source
 * id, and _internalCallbackOnClick routes them to view model methods.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

/**
 * Binds the detail screen's layout to a DetailViewModel. State lives in one 64-bit dirty mask.
 * Bits 0-29 match the local field ids used by onFieldChange and updateRegistration. Bit 30
 * (0x40000000) means the view model reference changed. Bit 32 (0x100000000) means everything must
 * be rebound. Every mask in executeBindings is built from these bits, so renumbering a field id
 * means changing both its onChange bit and every mask that tests it.
 */
public class CDetailFragBindingImpl extends CDetailFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 holds three included layouts: title_bar, layout_fire_setting and
     * layout_top_light. They land in binding slots 13, 14 and 15, which the private constructor
     * casts to TitleBarBinding, LayoutFireSettingBinding and LayoutTopLightBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array. It must match the count passed to mapBindings and
        // cover the highest slot used, 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The three arrays line up by position: name, then slot, then layout resource. Reordering
        // one without the others puts an included binding in the wrong slot, and the private
        // constructor's cast then fails.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "layout_fire_setting", "layout_top_light"},
            new int[] {13, 14, 15},
            new int[] {com.elsatix.modernfires.R.layout.title_bar, com.elsatix.modernfires.R.layout.layout_fire_setting,
                com.elsatix.modernfires.R.layout.layout_top_light});
        // These views have ids but no expressions. They are mapped into slots 16-19 only so the
        // superclass can hold them as fields: the room temperature text, the guideline, the seek
        // bar and the volume icon.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots continue from 13 to 15, so each slot from 0 to 19 is used exactly once.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.tv_room_temp, 16);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.guideline2, 17);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.sb_speak, 18);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.iv_volume, 19);
    }
    /**
     * Each listener carries a source id, and _internalCallbackOnClick switches on that id, not on
     * the field name. For example, mCallback4 is built with id 9, so a click on btnSpeed runs case
     * 9.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts at all ones so that any pending check before the constructor's invalidateAll already
     * reports work. invalidateAll then replaces it with the full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the views and included bindings in slot
     * order, for the private constructor to cast.
     */
    public CDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 20 and the two static tables must agree with the casts in the private
        // constructor. A wrong index there fails with a ClassCastException at inflation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of CDetailFragBinding, not slot order: btnFlame is slot
     * 3, btnHeat 7, btnLight 4, btnSpeed 9, btnSwitch 2, btnTemp 8, btnTime 5, btnToplight 6,
     * detail 0, ivLock 12, ivSetting 1, rvTime 10 and vLock 11.
     */
    private CDetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of observable local field ids (0-29) this binding may register.
        // updateRegistration and onFieldChange use ids only within that range.
        super(bindingComponent, root, 30
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[3]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[7]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[4]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[9]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[2]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[8]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[5]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (com.elsatix.modernfires.databinding.LayoutFireSettingBinding) bindings[14]
            , (com.elsatix.modernfires.databinding.LayoutTopLightBinding) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags drops the layout markers on the views that carry expressions. The root
        // is then tagged so the binding can be found from the view tree.
        this.btnFlame.setTag(null);
        this.btnHeat.setTag(null);
        this.btnLight.setTag(null);
        this.btnSpeed.setTag(null);
        this.btnSwitch.setTag(null);
        this.btnTemp.setTag(null);
        this.btnTime.setTag(null);
        this.btnToplight.setTag(null);
        // detail is slot 0, the root itself, so the root's tag is cleared here as well before
        // setRootTag runs.
        this.detail.setTag(null);
        this.ivLock.setTag(null);
        this.ivSetting.setTag(null);
        this.rvTime.setTag(null);
        this.vLock.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 9);
        // In executeBindings, mCallback11 goes to btnSwitch, mCallback5 to ivSetting, mCallback12
        // to btnHeat, mCallback2 to ivLock, mCallback9 to btnTemp, mCallback6 to btnTime,
        // mCallback7 to btnToplight, mCallback13 to btnFlame and mCallback3 to btnLight.
        mCallback11 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 7);
        mCallback2 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 4);
        // Marks the full-rebind bit so the first executeBindings attaches listeners and reads
        // every view model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending per-field bits are discarded because bit 32 alone
                // makes every block in executeBindings run.
                mDirtyFlags = 0x100000000L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately or
        // their views would keep stale values.
        toolbar.invalidateAll();
        lyFire.invalidateAll();
        lyTopLight.invalidateAll();
        // requestRebind comes last, so the pass it schedules finds bit 32 already set and the
        // included bindings already invalidated.
        requestRebind();
    }

    /**
     * True while this binding or any of its three included bindings has work left. An
     * included-only bit such as 2, 6 or 22 counts the same as a field bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the order toolbar, fire panel, top-light panel; the first one with pending
        // work ends the search.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lyFire.hasPendingBindings()) {
            return true;
        }
        if (lyTopLight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 1 is the view model and id 2 is the device. Any other id returns false so
        // the caller can tell the variable is not declared in this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type fails here with ClassCastException instead of returning
            // false. Null is accepted for either variable.
            setViewModel((com.elsatix.modernfires.detail.DetailViewModel) variable);
        }
        else if (2 == variableId) {
            setDevice((com.elsatix.basedatamodule.bean.itabean.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit, so the pass that the bit triggers reads the new model.
     * Example: after this call, bit 30 makes every view model read block run and re-register its
     * slot, and the included panels get the new model. Listeners stay as they were, because only
     * bit 32 attaches them.
     */
    @Override
    public void setViewModel(com.elsatix.modernfires.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Id 1 is the same viewModel id that setVariable uses. Observers of this binding's own
        // properties learn that the variable changed.
        notifyPropertyChanged(1);
        // If this binding is itself included in another, ViewDataBinding forwards the request to
        // that outer binding instead of scheduling its own pass.
        super.requestRebind();
    }
    @Override
    public void setDevice(com.elsatix.basedatamodule.bean.itabean.Device Device) {
        // The device is only stored. No dirty bit is set and no rebind is requested, so this call
        // by itself causes no view update.
        this.mDevice = Device;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each included binding so that they observe lifecycle-aware
        // data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lyFire.setLifecycleOwner(lifecycleOwner);
        lyTopLight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, so each case's cast must match the
     * type registered at that slot. Slots 2, 6 and 22 are the included bindings; all the others
     * are view model observables.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToplightBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTempSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLyFire((com.elsatix.modernfires.databinding.LayoutFireSettingBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLightSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTempSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLyTopLight((com.elsatix.modernfires.databinding.LayoutTopLightBinding) object, fieldId);
            case 7 :
                return onChangeViewModelLightBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTopLightSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelHeatSwitchIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTopLightViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelTimeSetIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTopAndCarbonLight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSpeedBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelSpeedSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelHeatBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelTimeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelHeatSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelPowerSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSettingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelTopLightSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelLockSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
            case 23 :
                return onChangeViewModelTempBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelFlameSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelFlameBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeViewModelPowerSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewModelFireViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeViewModelLockVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeViewModelFireBtnSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for an id outside 0 to 29; no bit is set and no pass is requested.
        return false;
    }
    /**
     * Slot 0, bit 0x1: toplightBtnVisible, the visibility of btnToplight.
     */
    private boolean onChangeViewModelToplightBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToplightBtnVisible, int fieldId) {
        // fieldId 0 means the whole observable changed. Each handler below sets only its own bit,
        // and executeBindings rereads just that field. Returning true asks for a rebind.
        if (fieldId == 0) {
            // OR-ing under the lock keeps bits set from other threads. Without it, two observers
            // firing at once could each write back a mask that lacks the other's bit.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications with a nonzero fieldId are ignored. ObservableField and ObservableInt
        // report a set with id 0, so every real change lands in the branch above.
        return false;
    }
    /**
     * Slot 1, bit 0x2: tempSwitch, the on state of btnTemp.
     */
    private boolean onChangeViewModelTempSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyFire(com.elsatix.modernfires.databinding.LayoutFireSettingBinding LyFire, int fieldId) {
        // A change reported by the included fire-settings binding sets bit 2. No block in
        // executeBindings tests bit 2, so this flag only triggers a pass. The included binding
        // itself is run at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: lightSwitchEnable, whether btnLight is enabled.
     */
    private boolean onChangeViewModelLightSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLightSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: timeSwitchEnable, whether btnTime is enabled.
     */
    private boolean onChangeViewModelTimeSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: tempSwitchEnable, whether btnTemp is enabled.
     */
    private boolean onChangeViewModelTempSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyTopLight(com.elsatix.modernfires.databinding.LayoutTopLightBinding LyTopLight, int fieldId) {
        // Bit 6 for the included top-light binding works like bit 2: it triggers a pass but
        // selects no block here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: lightBtnVisible, the visibility of btnLight.
     */
    private boolean onChangeViewModelLightBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLightBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: topLightSwitchEnable, whether btnToplight is enabled.
     */
    private boolean onChangeViewModelTopLightSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTopLightSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: heatSwitchIsOpen, the on state of btnHeat.
     */
    private boolean onChangeViewModelHeatSwitchIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeatSwitchIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: topLightViewVisible, the visibility of the top-light panel's root.
     */
    private boolean onChangeViewModelTopLightViewVisible(androidx.databinding.ObservableInt ViewModelTopLightViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: timeSetIsOpen, the on state of btnTime.
     */
    private boolean onChangeViewModelTimeSetIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeSetIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: topAndCarbonLight, the string handed to the topOrCarbon adapter
     * together with btnToplight.
     */
    private boolean onChangeViewModelTopAndCarbonLight(androidx.databinding.ObservableField<java.lang.String> ViewModelTopAndCarbonLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: speedBtnVisible, the visibility of btnSpeed.
     */
    private boolean onChangeViewModelSpeedBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSpeedBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: speedSwitchEnable, whether btnSpeed is enabled.
     */
    private boolean onChangeViewModelSpeedSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpeedSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: heatBtnVisible, the visibility of btnHeat.
     */
    private boolean onChangeViewModelHeatBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeatBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: timeVisible, the visibility of rvTime.
     */
    private boolean onChangeViewModelTimeVisible(androidx.databinding.ObservableInt ViewModelTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: heatSwitchEnable, whether btnHeat is enabled.
     */
    private boolean onChangeViewModelHeatSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeatSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: powerSwitchEnable, whether btnSwitch is enabled.
     */
    private boolean onChangeViewModelPowerSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPowerSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: settingVisible, the visibility of ivSetting.
     */
    private boolean onChangeViewModelSettingVisible(androidx.databinding.ObservableInt ViewModelSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: topLightSwitch, the on state of btnToplight.
     */
    private boolean onChangeViewModelTopLightSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTopLightSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000: lockSwitch. A change here leaves ivLock's visibility alone, since
     * that comes from slot 28.
     */
    private boolean onChangeViewModelLockSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLockSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding Toolbar, int fieldId) {
        // Bit 22 for the included toolbar works like bits 2 and 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000: tempBtnVisible, the visibility of btnTemp.
     */
    private boolean onChangeViewModelTempBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTempBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000: flameSwitchEnable, whether btnFlame is enabled.
     */
    private boolean onChangeViewModelFlameSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlameSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000: flameBtnVisible, the visibility of btnFlame.
     */
    private boolean onChangeViewModelFlameBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFlameBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000: powerSwitch, the on state of btnSwitch.
     */
    private boolean onChangeViewModelPowerSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPowerSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000: fireViewVisible, the visibility of the fire-settings panel's root.
     */
    private boolean onChangeViewModelFireViewVisible(androidx.databinding.ObservableInt ViewModelFireViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000: lockVisible, the visibility of ivLock.
     */
    private boolean onChangeViewModelLockVisible(androidx.databinding.ObservableInt ViewModelLockVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000: fireBtnSwitch, the one on state shared by btnFlame, btnLight and
     * btnSpeed. 29 is the highest slot the count of 30 allows.
     */
    private boolean onChangeViewModelFireBtnSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFireBtnSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on the snapshot of bits in three phases: reads, then view writes, then the included
     * bindings. Each view write is guarded by the same mask as the read that feeds it. A value is
     * therefore always freshly read before it is applied, and a view is touched only when its
     * source could have changed.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Changes that arrive while the views are
        // being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same object even if setViewModel runs
        // meanwhile. That call sets bit 30 again, and a later pass catches up.
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        // Each field has three locals: the observable, its boxed value and the unboxed value.
        // Defaults of null, 0 and false are what the views receive when the view model or an
        // observable is null.
        java.lang.Integer viewModelToplightBtnVisibleGet = null;
        int viewModelToplightBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToplightBtnVisible1 = null;
        java.lang.Boolean viewModelTempSwitchGet = null;
        boolean viewModelTempSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTempSwitch1 = null;
        java.lang.Boolean viewModelLightSwitchEnableGet = null;
        boolean viewModelLightSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLightSwitchEnable1 = null;
        java.lang.Boolean viewModelTimeSwitchEnableGet = null;
        boolean viewModelTimeSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimeSwitchEnable1 = null;
        java.lang.Boolean viewModelTempSwitchEnableGet = null;
        boolean viewModelTempSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTempSwitchEnable1 = null;
        java.lang.Integer viewModelLightBtnVisibleGet = null;
        int viewModelLightBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLightBtnVisible1 = null;
        java.lang.Boolean viewModelTopLightSwitchEnableGet = null;
        boolean viewModelTopLightSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopLightSwitchEnable1 = null;
        java.lang.Boolean viewModelHeatSwitchIsOpenGet = null;
        boolean viewModelHeatSwitchIsOpen = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeatSwitchIsOpen1 = null;
        androidx.databinding.ObservableInt viewModelTopLightViewVisible1 = null;
        int viewModelTopLightViewVisible = 0;
        java.lang.Boolean viewModelTimeSetIsOpenGet = null;
        boolean viewModelTimeSetIsOpen = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimeSetIsOpen1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopAndCarbonLight1 = null;
        java.lang.String viewModelTopAndCarbonLight = null;
        java.lang.Integer viewModelSpeedBtnVisibleGet = null;
        int viewModelSpeedBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSpeedBtnVisible1 = null;
        java.lang.Boolean viewModelSpeedSwitchEnableGet = null;
        boolean viewModelSpeedSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedSwitchEnable1 = null;
        java.lang.Integer viewModelHeatBtnVisibleGet = null;
        int viewModelHeatBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHeatBtnVisible1 = null;
        androidx.databinding.ObservableInt viewModelTimeVisible1 = null;
        int viewModelTimeVisible = 0;
        java.lang.Boolean viewModelHeatSwitchEnableGet = null;
        boolean viewModelHeatSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeatSwitchEnable1 = null;
        java.lang.Boolean viewModelPowerSwitchEnableGet = null;
        boolean viewModelPowerSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerSwitchEnable1 = null;
        androidx.databinding.ObservableInt viewModelSettingVisible1 = null;
        int viewModelSettingVisible = 0;
        java.lang.Boolean viewModelTopLightSwitchGet = null;
        boolean viewModelTopLightSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopLightSwitch1 = null;
        java.lang.Boolean viewModelLockSwitchGet = null;
        boolean viewModelLockSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockSwitch1 = null;
        // Starts at 0, which is View.VISIBLE, but vLock receives it only under bit 21, where it is
        // recomputed first.
        int viewModelLockSwitchViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelTempBtnVisibleGet = null;
        int viewModelTempBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTempBtnVisible1 = null;
        java.lang.Boolean viewModelFlameSwitchEnableGet = null;
        boolean viewModelFlameSwitchEnable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlameSwitchEnable1 = null;
        java.lang.Integer viewModelFlameBtnVisibleGet = null;
        int viewModelFlameBtnVisible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFlameBtnVisible1 = null;
        java.lang.Boolean viewModelPowerSwitchGet = null;
        boolean viewModelPowerSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerSwitch1 = null;
        androidx.databinding.ObservableInt viewModelFireViewVisible1 = null;
        int viewModelFireViewVisible = 0;
        androidx.databinding.ObservableInt viewModelLockVisible1 = null;
        int viewModelLockVisible = 0;
        java.lang.Boolean viewModelFireBtnSwitchGet = null;
        boolean viewModelFireBtnSwitch = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFireBtnSwitch1 = null;

        // 0x17fbfffbb covers bits 0-29 except 2, 6 and 22, plus bits 30 and 32. When only an
        // included binding changed, all view model reads are skipped.
        if ((dirtyFlags & 0x17fbfffbbL) != 0) {


            // Each block below tests 0x140000000 (full rebind or new view model) plus that field's
            // own bit. For example, 0x140000001 re-reads toplightBtnVisible on any of those three
            // events.
            if ((dirtyFlags & 0x140000001L) != 0) {
                        // With a null view model the observable stays null and the registration
                        // for slot 0 is dropped. btnToplight then gets 0 from safeUnbox, which is
                        // View.VISIBLE.
                        if (viewModel != null) {
                            // read viewModel.toplightBtnVisible
                            viewModelToplightBtnVisible1 = viewModel.getToplightBtnVisible();
                        }
                        // Registration is repeated on every read, even when the observable is
                        // null. This moves slot 0 off the previous object, so an old view model no
                        // longer triggers rebinds.
                        updateRegistration(0, viewModelToplightBtnVisible1);


                        // An ObservableField that holds no value yields null here, which safeUnbox
                        // below turns into 0, the same as a missing view model.
                        if (viewModelToplightBtnVisible1 != null) {
                            // read viewModel.toplightBtnVisible.get()
                            viewModelToplightBtnVisibleGet = viewModelToplightBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toplightBtnVisible.get())
                    viewModelToplightBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToplightBtnVisibleGet);
            }
            // tempSwitch feeds btnTemp's on state. A null Boolean, as from a null view model,
            // reaches the button as false.
            if ((dirtyFlags & 0x140000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tempSwitch
                            viewModelTempSwitch1 = viewModel.getTempSwitch();
                        }
                        updateRegistration(1, viewModelTempSwitch1);


                        if (viewModelTempSwitch1 != null) {
                            // read viewModel.tempSwitch.get()
                            viewModelTempSwitchGet = viewModelTempSwitch1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempSwitch.get())
                    viewModelTempSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempSwitchGet);
            }
            // lightSwitchEnable feeds btnLight's enabled state. Registering slot 3 on the object
            // just read means its later set calls raise bit 3.
            if ((dirtyFlags & 0x140000008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lightSwitchEnable
                            viewModelLightSwitchEnable1 = viewModel.getLightSwitchEnable();
                        }
                        updateRegistration(3, viewModelLightSwitchEnable1);


                        if (viewModelLightSwitchEnable1 != null) {
                            // read viewModel.lightSwitchEnable.get()
                            viewModelLightSwitchEnableGet = viewModelLightSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightSwitchEnable.get())
                    viewModelLightSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightSwitchEnableGet);
            }
            // timeSwitchEnable feeds btnTime's enabled state. Example: a new view model whose
            // value is false sets only bit 30, yet this block still runs and btnTime gets
            // setEnable(false) in the same pass.
            if ((dirtyFlags & 0x140000010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeSwitchEnable
                            viewModelTimeSwitchEnable1 = viewModel.getTimeSwitchEnable();
                        }
                        updateRegistration(4, viewModelTimeSwitchEnable1);


                        if (viewModelTimeSwitchEnable1 != null) {
                            // read viewModel.timeSwitchEnable.get()
                            viewModelTimeSwitchEnableGet = viewModelTimeSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeSwitchEnable.get())
                    viewModelTimeSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeSwitchEnableGet);
            }
            // tempSwitchEnable feeds btnTemp's enabled state; btnTemp's on state and visibility
            // come from the separate bits 1 and 23.
            if ((dirtyFlags & 0x140000020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tempSwitchEnable
                            viewModelTempSwitchEnable1 = viewModel.getTempSwitchEnable();
                        }
                        updateRegistration(5, viewModelTempSwitchEnable1);


                        if (viewModelTempSwitchEnable1 != null) {
                            // read viewModel.tempSwitchEnable.get()
                            viewModelTempSwitchEnableGet = viewModelTempSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempSwitchEnable.get())
                    viewModelTempSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempSwitchEnableGet);
            }
            // lightBtnVisible feeds btnLight; the number is handed to setVisibility unchanged.
            if ((dirtyFlags & 0x140000080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lightBtnVisible
                            viewModelLightBtnVisible1 = viewModel.getLightBtnVisible();
                        }
                        updateRegistration(7, viewModelLightBtnVisible1);


                        if (viewModelLightBtnVisible1 != null) {
                            // read viewModel.lightBtnVisible.get()
                            viewModelLightBtnVisibleGet = viewModelLightBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightBtnVisible.get())
                    viewModelLightBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightBtnVisibleGet);
            }
            // topLightSwitchEnable feeds btnToplight, the one button fed by four slots: 0 for
            // visibility, 8 for enabled state, 12 for the adapter and 20 for on state.
            if ((dirtyFlags & 0x140000100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topLightSwitchEnable
                            viewModelTopLightSwitchEnable1 = viewModel.getTopLightSwitchEnable();
                        }
                        updateRegistration(8, viewModelTopLightSwitchEnable1);


                        if (viewModelTopLightSwitchEnable1 != null) {
                            // read viewModel.topLightSwitchEnable.get()
                            viewModelTopLightSwitchEnableGet = viewModelTopLightSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topLightSwitchEnable.get())
                    viewModelTopLightSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopLightSwitchEnableGet);
            }
            // heatSwitchIsOpen feeds btnHeat's on state. btnHeat also takes bit 15 for visibility
            // and bit 17 for enabled state.
            if ((dirtyFlags & 0x140000200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.heatSwitchIsOpen
                            viewModelHeatSwitchIsOpen1 = viewModel.getHeatSwitchIsOpen();
                        }
                        updateRegistration(9, viewModelHeatSwitchIsOpen1);


                        if (viewModelHeatSwitchIsOpen1 != null) {
                            // read viewModel.heatSwitchIsOpen.get()
                            viewModelHeatSwitchIsOpenGet = viewModelHeatSwitchIsOpen1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatSwitchIsOpen.get())
                    viewModelHeatSwitchIsOpen = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatSwitchIsOpenGet);
            }
            // topLightViewVisible feeds the top-light panel's root. It is applied after the panel
            // has been handed the view model in the same pass.
            if ((dirtyFlags & 0x140000400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topLightViewVisible
                            viewModelTopLightViewVisible1 = viewModel.getTopLightViewVisible();
                        }
                        // ObservableInt needs no unboxing. Its default 0 also ends up as VISIBLE
                        // when the view model or the observable is null.
                        updateRegistration(10, viewModelTopLightViewVisible1);


                        if (viewModelTopLightViewVisible1 != null) {
                            // read viewModel.topLightViewVisible.get()
                            viewModelTopLightViewVisible = viewModelTopLightViewVisible1.get();
                        }
            }
            // timeSetIsOpen feeds btnTime's on state, while rvTime's visibility comes from
            // timeVisible at bit 16.
            if ((dirtyFlags & 0x140000800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeSetIsOpen
                            viewModelTimeSetIsOpen1 = viewModel.getTimeSetIsOpen();
                        }
                        updateRegistration(11, viewModelTimeSetIsOpen1);


                        if (viewModelTimeSetIsOpen1 != null) {
                            // read viewModel.timeSetIsOpen.get()
                            viewModelTimeSetIsOpenGet = viewModelTimeSetIsOpen1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeSetIsOpen.get())
                    viewModelTimeSetIsOpen = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeSetIsOpenGet);
            }
            // Because this block also runs on bits 30 and 32, topOrCarbon is called again on every
            // full rebind and every new view model, even when the string has not changed.
            if ((dirtyFlags & 0x140001000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topAndCarbonLight
                            viewModelTopAndCarbonLight1 = viewModel.getTopAndCarbonLight();
                        }
                        // The string is passed as-is, possibly null, to the topOrCarbon adapter
                        // for btnToplight.
                        updateRegistration(12, viewModelTopAndCarbonLight1);


                        if (viewModelTopAndCarbonLight1 != null) {
                            // read viewModel.topAndCarbonLight.get()
                            viewModelTopAndCarbonLight = viewModelTopAndCarbonLight1.get();
                        }
            }
            // speedBtnVisible feeds btnSpeed. A null Integer gives 0, so btnSpeed is shown.
            if ((dirtyFlags & 0x140002000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.speedBtnVisible
                            viewModelSpeedBtnVisible1 = viewModel.getSpeedBtnVisible();
                        }
                        updateRegistration(13, viewModelSpeedBtnVisible1);


                        if (viewModelSpeedBtnVisible1 != null) {
                            // read viewModel.speedBtnVisible.get()
                            viewModelSpeedBtnVisibleGet = viewModelSpeedBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedBtnVisible.get())
                    viewModelSpeedBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedBtnVisibleGet);
            }
            // speedSwitchEnable feeds btnSpeed's enabled state. btnSpeed's on state is not its
            // own; it comes from fireBtnSwitch at bit 29.
            if ((dirtyFlags & 0x140004000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.speedSwitchEnable
                            viewModelSpeedSwitchEnable1 = viewModel.getSpeedSwitchEnable();
                        }
                        updateRegistration(14, viewModelSpeedSwitchEnable1);


                        if (viewModelSpeedSwitchEnable1 != null) {
                            // read viewModel.speedSwitchEnable.get()
                            viewModelSpeedSwitchEnableGet = viewModelSpeedSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedSwitchEnable.get())
                    viewModelSpeedSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedSwitchEnableGet);
            }
            // heatBtnVisible feeds btnHeat and is unboxed like the other Integer visibility
            // fields.
            if ((dirtyFlags & 0x140008000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.heatBtnVisible
                            viewModelHeatBtnVisible1 = viewModel.getHeatBtnVisible();
                        }
                        updateRegistration(15, viewModelHeatBtnVisible1);


                        if (viewModelHeatBtnVisible1 != null) {
                            // read viewModel.heatBtnVisible.get()
                            viewModelHeatBtnVisibleGet = viewModelHeatBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatBtnVisible.get())
                    viewModelHeatBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatBtnVisibleGet);
            }
            // timeVisible feeds rvTime. It is an ObservableInt, so a null view model leaves the
            // list visible.
            if ((dirtyFlags & 0x140010000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeVisible
                            viewModelTimeVisible1 = viewModel.getTimeVisible();
                        }
                        updateRegistration(16, viewModelTimeVisible1);


                        if (viewModelTimeVisible1 != null) {
                            // read viewModel.timeVisible.get()
                            viewModelTimeVisible = viewModelTimeVisible1.get();
                        }
            }
            // heatSwitchEnable feeds btnHeat's enabled state.
            if ((dirtyFlags & 0x140020000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.heatSwitchEnable
                            viewModelHeatSwitchEnable1 = viewModel.getHeatSwitchEnable();
                        }
                        updateRegistration(17, viewModelHeatSwitchEnable1);


                        if (viewModelHeatSwitchEnable1 != null) {
                            // read viewModel.heatSwitchEnable.get()
                            viewModelHeatSwitchEnableGet = viewModelHeatSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatSwitchEnable.get())
                    viewModelHeatSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatSwitchEnableGet);
            }
            // powerSwitchEnable feeds btnSwitch's enabled state; its on state follows powerSwitch
            // at bit 26.
            if ((dirtyFlags & 0x140040000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.powerSwitchEnable
                            viewModelPowerSwitchEnable1 = viewModel.getPowerSwitchEnable();
                        }
                        updateRegistration(18, viewModelPowerSwitchEnable1);


                        if (viewModelPowerSwitchEnable1 != null) {
                            // read viewModel.powerSwitchEnable.get()
                            viewModelPowerSwitchEnableGet = viewModelPowerSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.powerSwitchEnable.get())
                    viewModelPowerSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPowerSwitchEnableGet);
            }
            // settingVisible feeds ivSetting. With a null view model it stays 0, so the icon is
            // shown even though its clicks then do nothing.
            if ((dirtyFlags & 0x140080000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.settingVisible
                            viewModelSettingVisible1 = viewModel.getSettingVisible();
                        }
                        updateRegistration(19, viewModelSettingVisible1);


                        if (viewModelSettingVisible1 != null) {
                            // read viewModel.settingVisible.get()
                            viewModelSettingVisible = viewModelSettingVisible1.get();
                        }
            }
            // topLightSwitch feeds btnToplight's on state.
            if ((dirtyFlags & 0x140100000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topLightSwitch
                            viewModelTopLightSwitch1 = viewModel.getTopLightSwitch();
                        }
                        updateRegistration(20, viewModelTopLightSwitch1);


                        if (viewModelTopLightSwitch1 != null) {
                            // read viewModel.topLightSwitch.get()
                            viewModelTopLightSwitchGet = viewModelTopLightSwitch1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topLightSwitch.get())
                    viewModelTopLightSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopLightSwitchGet);
            }
            // Example: lockSwitch holding null unboxes to false, so vLock becomes GONE, exactly as
            // for an explicit false.
            if ((dirtyFlags & 0x140200000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lockSwitch
                            viewModelLockSwitch1 = viewModel.getLockSwitch();
                        }
                        updateRegistration(21, viewModelLockSwitch1);


                        if (viewModelLockSwitch1 != null) {
                            // read viewModel.lockSwitch.get()
                            viewModelLockSwitchGet = viewModelLockSwitch1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockSwitch.get())
                    viewModelLockSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockSwitchGet);
                // Bits 33 and 34 are set only on the local copy, after the mask has been cleared.
                // They never reach mDirtyFlags, and no later test in this pass reads them.
                if((dirtyFlags & 0x140200000L) != 0) {
                    if(viewModelLockSwitch) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockSwitch.get()) ? View.VISIBLE : View.GONE
                    viewModelLockSwitchViewVISIBLEViewGONE = viewModelLockSwitch ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // tempBtnVisible feeds btnTemp's visibility.
            if ((dirtyFlags & 0x140800000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tempBtnVisible
                            viewModelTempBtnVisible1 = viewModel.getTempBtnVisible();
                        }
                        updateRegistration(23, viewModelTempBtnVisible1);


                        if (viewModelTempBtnVisible1 != null) {
                            // read viewModel.tempBtnVisible.get()
                            viewModelTempBtnVisibleGet = viewModelTempBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempBtnVisible.get())
                    viewModelTempBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempBtnVisibleGet);
            }
            // The masks from here on use bits 24-29. For example, 0x141000000 is 0x140000000 plus
            // bit 24 (flameSwitchEnable).
            if ((dirtyFlags & 0x141000000L) != 0) {
                        // flameSwitchEnable feeds btnFlame's enabled state.
                        if (viewModel != null) {
                            // read viewModel.flameSwitchEnable
                            viewModelFlameSwitchEnable1 = viewModel.getFlameSwitchEnable();
                        }
                        updateRegistration(24, viewModelFlameSwitchEnable1);


                        if (viewModelFlameSwitchEnable1 != null) {
                            // read viewModel.flameSwitchEnable.get()
                            viewModelFlameSwitchEnableGet = viewModelFlameSwitchEnable1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flameSwitchEnable.get())
                    viewModelFlameSwitchEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlameSwitchEnableGet);
            }
            // flameBtnVisible feeds btnFlame's visibility.
            if ((dirtyFlags & 0x142000000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flameBtnVisible
                            viewModelFlameBtnVisible1 = viewModel.getFlameBtnVisible();
                        }
                        updateRegistration(25, viewModelFlameBtnVisible1);


                        if (viewModelFlameBtnVisible1 != null) {
                            // read viewModel.flameBtnVisible.get()
                            viewModelFlameBtnVisibleGet = viewModelFlameBtnVisible1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flameBtnVisible.get())
                    viewModelFlameBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlameBtnVisibleGet);
            }
            // powerSwitch feeds btnSwitch's on state.
            if ((dirtyFlags & 0x144000000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.powerSwitch
                            viewModelPowerSwitch1 = viewModel.getPowerSwitch();
                        }
                        updateRegistration(26, viewModelPowerSwitch1);


                        if (viewModelPowerSwitch1 != null) {
                            // read viewModel.powerSwitch.get()
                            viewModelPowerSwitchGet = viewModelPowerSwitch1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.powerSwitch.get())
                    viewModelPowerSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPowerSwitchGet);
            }
            // fireViewVisible, an ObservableInt, feeds the root view of the included fire-settings
            // panel.
            if ((dirtyFlags & 0x148000000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fireViewVisible
                            viewModelFireViewVisible1 = viewModel.getFireViewVisible();
                        }
                        updateRegistration(27, viewModelFireViewVisible1);


                        if (viewModelFireViewVisible1 != null) {
                            // read viewModel.fireViewVisible.get()
                            viewModelFireViewVisible = viewModelFireViewVisible1.get();
                        }
            }
            // lockVisible, an ObservableInt, feeds ivLock's visibility. Its mask 0x150000000 is
            // bit 28 plus bits 30 and 32.
            if ((dirtyFlags & 0x150000000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lockVisible
                            viewModelLockVisible1 = viewModel.getLockVisible();
                        }
                        updateRegistration(28, viewModelLockVisible1);


                        if (viewModelLockVisible1 != null) {
                            // read viewModel.lockVisible.get()
                            viewModelLockVisible = viewModelLockVisible1.get();
                        }
            }
            // fireBtnSwitch sits at slot 29. Its mask 0x160000000 is bit 29 plus bits 30 and 32.
            if ((dirtyFlags & 0x160000000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fireBtnSwitch
                            viewModelFireBtnSwitch1 = viewModel.getFireBtnSwitch();
                        }
                        updateRegistration(29, viewModelFireBtnSwitch1);


                        if (viewModelFireBtnSwitch1 != null) {
                            // read viewModel.fireBtnSwitch.get()
                            viewModelFireBtnSwitchGet = viewModelFireBtnSwitch1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fireBtnSwitch.get())
                    viewModelFireBtnSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFireBtnSwitchGet);
            }
        }
        // fireBtnSwitch sets the on state of three buttons at once: flame, light and speed. A
        // change to bit 29 updates all three together.
        if ((dirtyFlags & 0x160000000L) != 0) {

            // A null view model, or a fireBtnSwitch holding null, turns all three off together,
            // since safeUnbox gives false.
            this.btnFlame.setSwitch(viewModelFireBtnSwitch);
            this.btnLight.setSwitch(viewModelFireBtnSwitch);
            this.btnSpeed.setSwitch(viewModelFireBtnSwitch);
        }
        // btnFlame's three setters use bits 29, 24 and 25, so each one can change without the
        // others being touched.
        if ((dirtyFlags & 0x141000000L) != 0) {

            this.btnFlame.setEnable(viewModelFlameSwitchEnable);
        }
        // Listeners are attached only on a full rebind, not when the view model changes. The click
        // handlers read mViewModel at click time, so they follow a new view model without being
        // reattached.
        if ((dirtyFlags & 0x100000000L) != 0) {

            // Three buttons (flame, light and speed) lead to the same view model action through
            // source ids 3, 4 and 9. The heat, power, temp, time and top-light buttons and the
            // lock and setting icons each have their own action.
            this.btnFlame.setOnClickListener(mCallback13);
            this.btnHeat.setOnClickListener(mCallback12);
            this.btnLight.setOnClickListener(mCallback3);
            this.btnSpeed.setOnClickListener(mCallback4);
            this.btnSwitch.setOnClickListener(mCallback11);
            this.btnTemp.setOnClickListener(mCallback9);
            this.btnTime.setOnClickListener(mCallback6);
            this.btnToplight.setOnClickListener(mCallback7);
            this.ivLock.setOnClickListener(mCallback2);
            this.ivSetting.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x142000000L) != 0) {

            // Example: flameBtnVisible holding 8, which is View.GONE, removes btnFlame from the
            // layout, while its enabled and on states keep being updated by their own bits.
            this.btnFlame.setVisibility(viewModelFlameBtnVisible);
        }
        // btnHeat's on state, enabled state and visibility use bits 9, 17 and 15. Only a full
        // rebind or a new view model runs all three in one pass.
        if ((dirtyFlags & 0x140000200L) != 0) {

            this.btnHeat.setSwitch(viewModelHeatSwitchIsOpen);
        }
        if ((dirtyFlags & 0x140020000L) != 0) {

            this.btnHeat.setEnable(viewModelHeatSwitchEnable);
        }
        if ((dirtyFlags & 0x140008000L) != 0) {

            this.btnHeat.setVisibility(viewModelHeatBtnVisible);
        }
        // btnLight has no switch setter of its own here; its on state was set together with
        // btnFlame's from fireBtnSwitch.
        if ((dirtyFlags & 0x140000008L) != 0) {

            this.btnLight.setEnable(viewModelLightSwitchEnable);
        }
        if ((dirtyFlags & 0x140000080L) != 0) {

            this.btnLight.setVisibility(viewModelLightBtnVisible);
        }
        // btnSpeed likewise gets only its enabled state and visibility here; its on state comes
        // from fireBtnSwitch above.
        if ((dirtyFlags & 0x140004000L) != 0) {

            this.btnSpeed.setEnable(viewModelSpeedSwitchEnable);
        }
        if ((dirtyFlags & 0x140002000L) != 0) {

            this.btnSpeed.setVisibility(viewModelSpeedBtnVisible);
        }
        // btnSwitch takes its on state from powerSwitch (bit 26) and its enabled state from
        // powerSwitchEnable (bit 18). It has no visibility binding.
        if ((dirtyFlags & 0x144000000L) != 0) {

            this.btnSwitch.setSwitch(viewModelPowerSwitch);
        }
        if ((dirtyFlags & 0x140040000L) != 0) {

            this.btnSwitch.setEnable(viewModelPowerSwitchEnable);
        }
        // btnTemp's on state, enabled state and visibility use bits 1, 5 and 23.
        if ((dirtyFlags & 0x140000002L) != 0) {

            this.btnTemp.setSwitch(viewModelTempSwitch);
        }
        if ((dirtyFlags & 0x140000020L) != 0) {

            this.btnTemp.setEnable(viewModelTempSwitchEnable);
        }
        if ((dirtyFlags & 0x140800000L) != 0) {

            this.btnTemp.setVisibility(viewModelTempBtnVisible);
        }
        // btnTime's enabled and on states use bits 4 and 11. Unlike the list rvTime below, it has
        // no visibility binding.
        if ((dirtyFlags & 0x140000010L) != 0) {

            this.btnTime.setEnable(viewModelTimeSwitchEnable);
        }
        if ((dirtyFlags & 0x140000800L) != 0) {

            this.btnTime.setSwitch(viewModelTimeSetIsOpen);
        }
        if ((dirtyFlags & 0x140001000L) != 0) {

            // topOrCarbon receives the button and the raw string. Its effect on the button is
            // defined by that adapter.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.topOrCarbon(this.btnToplight, viewModelTopAndCarbonLight);
        }
        // Runs after topOrCarbon, so when both bits are set in one pass the on state is applied
        // after the adapter call.
        if ((dirtyFlags & 0x140100000L) != 0) {

            this.btnToplight.setSwitch(viewModelTopLightSwitch);
        }
        if ((dirtyFlags & 0x140000100L) != 0) {

            this.btnToplight.setEnable(viewModelTopLightSwitchEnable);
        }
        // Example: setting toplightBtnVisible to 4, which is View.INVISIBLE, sets bit 0 alone, and
        // of btnToplight's four setters only this one runs.
        if ((dirtyFlags & 0x140000001L) != 0) {

            this.btnToplight.setVisibility(viewModelToplightBtnVisible);
        }
        if ((dirtyFlags & 0x140200000L) != 0) {

            // ivLock gets the switch state through the lockSwitch adapter, while vLock's
            // visibility comes from the same boolean mapped to VISIBLE or GONE. Both must be
            // updated under the same bit so they stay in step.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.lockSwitch(this.ivLock, viewModelLockSwitch);
            this.vLock.setVisibility(viewModelLockSwitchViewVISIBLEViewGONE);
        }
        // Runs after the lockSwitch block, so when both bits are set, ivLock's visibility is
        // applied after the adapter call.
        if ((dirtyFlags & 0x150000000L) != 0) {

            // ivLock's visibility comes from a separate field (lockVisible, bit 28), independent
            // of the lock switch state above.
            this.ivLock.setVisibility(viewModelLockVisible);
        }
        // Only visibility is bound for ivSetting here; its click listener comes from the
        // full-rebind block above.
        if ((dirtyFlags & 0x140080000L) != 0) {

            this.ivSetting.setVisibility(viewModelSettingVisible);
        }
        if ((dirtyFlags & 0x140000000L) != 0) {

            // The included fire-settings and top-light layouts receive the same view model, but
            // only on a full rebind or when the view model changes. Their own fields are observed
            // inside those bindings.
            this.lyFire.setViewModel(viewModel);
            this.lyTopLight.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x148000000L) != 0) {

            // Visibility is set on the included layouts' root views, so a whole panel hides or
            // shows as one unit.
            this.lyFire.getRoot().setVisibility(viewModelFireViewVisible);
        }
        // Works the same way for the top-light panel, driven by topLightViewVisible at bit 10.
        if ((dirtyFlags & 0x140000400L) != 0) {

            this.lyTopLight.getRoot().setVisibility(viewModelTopLightViewVisible);
        }
        // rvTime receives only its visibility from this binding; nothing here sets its items.
        if ((dirtyFlags & 0x140010000L) != 0) {

            this.rvTime.setVisibility(viewModelTimeVisible);
        }
        // The included bindings run last, after this pass has pushed the view model to them, so
        // they read the current object in the same frame.
        executeBindingsOn(toolbar);
        // executeBindingsOn returns at once for an included binding with no pending work, so
        // calling all three on every pass costs little.
        executeBindingsOn(lyFire);
        executeBindingsOn(lyTopLight);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was built, not a view id. Every case reads
        // mViewModel once into a local, so a concurrent setViewModel cannot null it between the
        // check and the call. A click with no view model does nothing.
        switch(sourceId) {
            // Id 9 belongs to btnSpeed.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The click itself sets no dirty bit. btnSpeed changes only when fireBtnSwitch,
                // speedSwitchEnable or speedBtnVisible change in the view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 2 belongs to btnSwitch.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // The power button's shown state changes only when the view model later updates
                // powerSwitch or powerSwitchEnable.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPowerBtn();
                }
                break;
            }
            // Id 1 belongs to ivSetting. Its action is the view model's fire-button handler.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // ivSetting calls onClickFireBtn, a different method from the onClickShowFireBtn
                // that the flame, light and speed buttons share.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFireBtn();
                }
                break;
            }
            // Id 10 belongs to ivLock.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // The call is the same whatever lockSwitch shows; no view or state is passed along
                // with it.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickLock();
                }
                break;
            }
            // Id 7 belongs to btnHeat.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // btnHeat's state after the click comes back only through heatSwitchIsOpen,
                // heatSwitchEnable and heatBtnVisible.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickHeatBtn();
                }
                break;
            }
            // Id 3 belongs to btnFlame and shares its action with ids 4 and 9.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // Changing what the flame button does means editing cases 4 and 9 as well;
                // otherwise the light and speed buttons keep the old action.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 8 belongs to btnTemp.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // btnTemp's on state after the click comes back through tempSwitch at bit 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickTempBtn();
                }
                break;
            }
            // Id 4 belongs to btnLight.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 5 belongs to btnTime.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // btnTime's shown state comes from timeSetIsOpen at bit 11, and rvTime's from
                // timeVisible at bit 16, not from this call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickTimeBtn();
                }
                break;
            }
            // Id 6 belongs to btnToplight.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;



                // Source id 6 belongs to mCallback7. An id that matches no case falls through the
                // switch and does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickShowTopLightBtn();
                }
                break;
            }
        }
    }
}
