/*
 * Binds a detail screen layout to a DetailViewModel. The layout's views and three included layouts
 * go into typed fields. The binding watches 32 observable view model fields plus the three child
 * bindings, and pushes their values into button visibility, enabled and switch states, two seek
 * views, a list and a lock overlay. Each watched source owns one bit of a 64-bit dirty mask.
 * onFieldChange and setViewModel set bits under the object's lock, and executeBindings takes and
 * clears the mask, re-reads only the flagged fields and writes only the views they feed. Clicks go
 * through numbered callbacks to view model handlers.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

/**
 * Implements the Listener interface of the numbered OnClickListener class. Each of the ten click
 * listeners built in the constructor can then call back into _internalCallbackOnClick with its own
 * source id, so one switch routes every click in this layout.
 */
public class DetailFragBindingImpl extends DetailFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    /**
     * Built once for the class in the static block and passed to mapBindings by every instance.
     * All instances therefore find the three includes in the same slots, and the constructor's
     * casts hold for each of them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots for views that get a typed field but no binding expression.
     * mapBindings finds these by id, which is why their slots, 18 to 23, come after the tagged
     * views and the includes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 binding slots. Indices 0 to 14 are views in this layout, 15 to 17 are the included
        // layouts, and 18 to 23 are views looked up by id only. These indices must match the casts
        // in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The three includes sit under the view at index 0, the root ConstraintLayout. Their
        // names, slots 15 to 17 and layouts must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar", "layout_fire_setting", "layout_top_light"},
            new int[] {15, 16, 17},
            new int[] {com.elsatix.modernfires.R.layout.title_bar, com.elsatix.modernfires.R.layout.layout_fire_setting, com.elsatix.modernfires.R.layout.layout_top_light});
        // Views with an id but no binding expression. Each maps to a slot from 18 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elsatix.modernfires.R.id.tv_room_temp, 18);
        // iv_temp_arrow and iv_heat_arrow get slots 19 and 20, and the constructor casts both of
        // those slots to ImageView.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.iv_temp_arrow, 19);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.iv_heat_arrow, 20);
        // guideline2 is mapped to slot 21, and the constructor casts slot 21 to Guideline. Every
        // slot must hold a view of the type its cast expects, or construction fails with
        // ClassCastException.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.guideline2, 21);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.sb_speak, 22);
        // iv_volume takes the last slot, 23. The count of 24 passed to mapBindings is one more
        // than this highest index, so a new entry needs both a new slot and a larger count.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.iv_volume, 23);
    }
    /**
     * Starts with every bit set, so the first check of hasPendingBindings reports pending work
     * even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener field is created once in the constructor with a fixed source id and is never
     * reassigned. The number in the field name is not that id: mCallback55 carries id 9 and
     * mCallback47 carries id 1. Check the id where the field is built before changing which
     * handler a button reaches.
     */
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Public entry point that collects the views of an already inflated tree. root must be the
     * root view of this layout so that the tagged views, the three includes and the id-only views
     * all land in their 24 slots.
     */
    public DetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects all 24 views and includes from the root into one array, indexed as set in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and passes each slot to the superclass as its typed view. It
     * then clears tags, builds the listeners and starts the first bind. The array is not kept
     * after the constructor returns.
     */
    private DetailFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 35 is the number of observable field slots, 0 to 34, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 35
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[5]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[9]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[6]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[11]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[4]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[10]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[7]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.elsatix.modernfires.widget.TempAndHeatView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[14]
            , (com.elsatix.baseuimodule.rectbtn.RectButton) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (com.elsatix.modernfires.databinding.LayoutFireSettingBinding) bindings[16]
            , (com.elsatix.modernfires.databinding.LayoutTopLightBinding) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (com.elsatix.modernfires.widget.TempAndHeatView) bindings[2]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[13]
            );
        // Clears the tags on the bound views once their bindings are collected.
        this.btnFlame.setTag(null);
        this.btnHeat.setTag(null);
        this.btnLight.setTag(null);
        this.btnSpeed.setTag(null);
        this.btnSwitch.setTag(null);
        this.btnTemp.setTag(null);
        this.btnTime.setTag(null);
        this.btnToplight.setTag(null);
        this.detail.setTag(null);
        this.heatSeek.setTag(null);
        this.ivLock.setTag(null);
        this.ivSetting.setTag(null);
        this.rvTime.setTag(null);
        this.tempSeek.setTag(null);
        this.vLock.setTag(null);
        // Tags the root with this binding after the child tags are cleared, so the binding can
        // later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 9);
        mCallback56 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 10);
        mCallback49 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback52 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 6);
        mCallback54 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 8);
        mCallback53 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 7);
        mCallback47 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forces every value, listener and child view model to be written again on the next pass, for
     * this layout and its three includes. The constructor uses it for the very first bind.
     */
    @Override
    public void invalidateAll() {
        // This is the same monitor that executeBindings takes for its snapshot. A running pass
        // either already holds a copy that contains bit 37, or it finds bit 37 waiting when it
        // next starts.
        synchronized(this) {
                // This assigns rather than ORs. Any bits already pending are replaced by bit 37,
                // which on its own makes every block in executeBindings run.
                mDirtyFlags = 0x2000000000L;
        }
        // The included bindings are invalidated too. Otherwise their views would keep stale values
        // after a full rebind of this layout.
        toolbar.invalidateAll();
        // The order of the three children does not matter. Each one marks only its own binding,
        // and this layout's own pass later calls executeBindingsOn for all three.
        lyFire.invalidateAll();
        lyTopLight.invalidateAll();
        // Schedules executeBindings. The dirty bits are only read there, not here.
        requestRebind();
    }

    /**
     * Reports pending work for this layout or for any of its three included layouts. It checks
     * this layout's own flags first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a single field flag, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's lock is released, so this binding never
        // holds its own monitor while a child takes its lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lyFire.hasPendingBindings()) {
            return true;
        }
        if (lyTopLight.hasPendingBindings()) {
            return true;
        }
        // Reached only when this mask is zero and no include reports work, as happens right after
        // a pass has cleared every bit and all three children have bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Generic setter keyed by a numeric variable id: 1 sets the view model and 2 the device. A
        // value of the wrong type for its id throws ClassCastException at the cast instead of
        // being ignored.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.elsatix.modernfires.detail.DetailViewModel) variable);
        }
        else if (2 == variableId) {
            setDevice((com.elsatix.basedatamodule.bean.itabean.Device) variable);
        }
        else {
            // An unknown id leaves everything untouched and reports false, so a caller that sets
            // variables by id can tell that this layout has no such variable.
            variableSet = false;
        }
            // True for both known ids even when the value passed is null, because a null passes
            // the cast and the setter still runs.
            return variableSet;
    }

    /**
     * Assigns the field before setting bit 35 under the lock, so any pass whose snapshot contains
     * that bit also sees the new reference. These two steps must stay in this order.
     */
    @Override
    public void setViewModel(com.elsatix.modernfires.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 35 marks the view model as replaced. Every read block in executeBindings tests
            // for it, so all fields are re-read from the new object. A null view model leaves
            // every value at its default.
            mDirtyFlags |= 0x800000000L;
        }
        // Property id 1 matches the id that setVariable uses for the view model.
        notifyPropertyChanged(1);
        // Several calls before the pass runs only add bits to the same mask. The next pass handles
        // them together and reads whichever view model was stored last.
        super.requestRebind();
    }
    @Override
    public void setDevice(com.elsatix.basedatamodule.bean.itabean.Device Device) {
        this.mDevice = Device;
    }

    /**
     * Passes the same lifecycle owner to all three included bindings, so the children follow the
     * same lifecycle as this layout. The includes receive it only through this method.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lyFire.setLifecycleOwner(lifecycleOwner);
        lyTopLight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change notices from every registered observable. localFieldId is the slot the
     * observable was registered under, from 0 to 34, with 2, 6 and 25 used by the included
     * bindings. A true result means a bit was set, and the base class then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type its slot was registered with. Registering a different type
        // under the same slot number would make this cast fail at the first change notice.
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
                return onChangeViewModelTempSet((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelTopLightSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelHeatSwitchIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTopLightViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelTimeSetIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelTopAndCarbonLight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelSpeedBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSpeedSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelHeatBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelTimeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelHeat((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelHeatSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelPowerSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelSettingVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModelTopLightSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelLockSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
            case 26 :
                return onChangeViewModelTempBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelFlameBtnVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelFlameSwitchEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelHeatViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelPowerSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelFireViewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onChangeViewModelTempVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeViewModelLockVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 34 :
                return onChangeViewModelFireBtnSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // A slot with no case falls through to false, so a stray notice sets no bit and starts no
        // pass.
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observable changed, marks bit 0. Any other property id
     * returns false and is ignored. The other onChange methods below follow the same rule with
     * their own bit.
     */
    private boolean onChangeViewModelToplightBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToplightBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is 1 << 0. Every onChange method ORs in 1 << slot, so slot 13 gives
                    // 0x2000 and slot 34 gives 0x400000000. The bit number always equals the slot
                    // number used in onFieldChange.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 feeds only btnTemp's switch state, and no other view reads tempSwitch.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * lyFire changes set bit 2. That bit is not part of the outer gate in executeBindings, so it
     * leads only to executeBindingsOn(lyFire).
     */
    private boolean onChangeLyFire(com.elsatix.modernfires.databinding.LayoutFireSettingBinding LyFire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLightSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 gates the lightSwitchEnable read and btnLight's enabled state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 gates the timeSwitchEnable read and btnTime's enabled state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTempSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 gates the tempSwitchEnable read and btnTemp's enabled state.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like lyFire, bit 6 is not part of the outer gate, so a change here only reruns the included
     * binding.
     */
    private boolean onChangeLyTopLight(com.elsatix.modernfires.databinding.LayoutTopLightBinding LyTopLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLightBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 7 gates the lightBtnVisible read and btnLight's visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempSet(androidx.databinding.ObservableInt ViewModelTempSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 8 also re-reads unit, because tempSet and unit share one read
                    // block. Both values then go to the unit adapter together.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopLightSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTopLightSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 9 gates btnToplight's enabled state.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeatSwitchIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeatSwitchIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 10 gates btnHeat's switch state.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopLightViewVisible(androidx.databinding.ObservableInt ViewModelTopLightViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 11 drives the visibility of lyTopLight's root view, not of a view in
                    // this layout.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSetIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeSetIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 12 gates btnTime's switch state.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.databinding.ObservableInt ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 13 pairs with bit 8. Either one re-reads both tempSet and unit and
                    // repeats the unit adapter call with both values.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopAndCarbonLight(androidx.databinding.ObservableField<java.lang.String> ViewModelTopAndCarbonLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 14 re-reads the String value that topOrCarbon applies to btnToplight.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSpeedBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 15 gates btnSpeed's visibility.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpeedSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 16 gates btnSpeed's enabled state.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeatBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeatBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 17 gates btnHeat's visibility.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeVisible(androidx.databinding.ObservableInt ViewModelTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 18 gates rvTime's visibility.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeat(androidx.databinding.ObservableInt ViewModelHeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 19 feeds heatCount on heatSeek. heatSeek's visibility uses bit 29
                    // instead.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeatSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeatSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 20 gates btnHeat's enabled state.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPowerSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 21 gates btnSwitch's enabled state.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingVisible(androidx.databinding.ObservableInt ViewModelSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 22 gates ivSetting's visibility.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopLightSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTopLightSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 23 gates btnToplight's switch state.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLockSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 24 drives two views at once: ivLock's switch state and vLock's
                    // visibility.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 for the toolbar is likewise outside the outer gate.
     */
    private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTempBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 26 gates btnTemp's visibility.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameBtnVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFlameBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 27 gates btnFlame's visibility.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameSwitchEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlameSwitchEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 28 gates btnFlame's enabled state.
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeatViewVisible(androidx.databinding.ObservableInt ViewModelHeatViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 29 gates heatSeek's visibility.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPowerSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 30 gates btnSwitch's switch state.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFireViewVisible(androidx.databinding.ObservableInt ViewModelFireViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 31 drives the visibility of lyFire's root view.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempVisible(androidx.databinding.ObservableInt ViewModelTempVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // From bit 32 up the value no longer fits in an int, which is why mDirtyFlags
                    // is a long and every constant carries the L suffix. Bit 32 gates tempSeek's
                    // visibility.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockVisible(androidx.databinding.ObservableInt ViewModelLockVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 33 gates ivLock's visibility.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFireBtnSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFireBtnSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 34 is the highest field bit. Its single value sets the switch state of
                    // btnFlame, btnLight and btnSpeed.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass has four steps: snapshot the mask, re-read the flagged view model fields and
     * refresh their registrations, write the affected views, then run the three child bindings.
     * The lock guards only the mask, and the view writes run outside it.
     */
    @Override
    protected void executeBindings() {
        // Takes the mask and clears it in one locked step. A change notice that arrives after the
        // clear sets a bit in the now empty mask and schedules another pass, so no change between
        // the snapshot and the end of this pass is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model field once. The rest of this pass uses this local copy even if
        // setViewModel is called on another thread meanwhile.
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false. A block that does not run leaves its local at
        // that default, but the matching setter below is gated by the same mask, so a default is
        // never written to a view without a reason.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToplightBtnVisible = null;
        java.lang.Integer viewModelToplightBtnVisibleGet = null;
        // The setters use these safeUnbox copies. safeUnbox turns a null Integer into 0 and a null
        // Boolean into false, so no view setter gets a null from these fields.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelToplightBtnVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTempSwitch = null;
        java.lang.Boolean viewModelTempSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLightSwitchEnable = null;
        java.lang.Boolean viewModelLightSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLightSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimeSwitchEnable = null;
        java.lang.Boolean viewModelTimeSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTempSwitchEnable = null;
        java.lang.Boolean viewModelTempSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLightBtnVisible = null;
        java.lang.Integer viewModelLightBtnVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLightBtnVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelTempSet = null;
        int viewModelTempSetInt = 0;
        androidx.databinding.ObservableInt viewModelUnit = null;
        int viewModelUnitInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopLightSwitchEnable = null;
        java.lang.Boolean viewModelTopLightSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeatSwitchIsOpen = null;
        java.lang.Boolean viewModelHeatSwitchIsOpenGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchIsOpenGet = false;
        androidx.databinding.ObservableInt viewModelTopLightViewVisible = null;
        int viewModelTopLightViewVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimeSetIsOpen = null;
        java.lang.Boolean viewModelTimeSetIsOpenGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSetIsOpenGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopAndCarbonLight = null;
        java.lang.String viewModelTopAndCarbonLightGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSpeedBtnVisible = null;
        java.lang.Integer viewModelSpeedBtnVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedBtnVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpeedSwitchEnable = null;
        java.lang.Boolean viewModelSpeedSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHeatBtnVisible = null;
        java.lang.Integer viewModelHeatBtnVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeatBtnVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelTimeVisible = null;
        int viewModelTimeVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelHeat = null;
        int viewModelHeatInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeatSwitchEnable = null;
        java.lang.Boolean viewModelHeatSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerSwitchEnable = null;
        java.lang.Boolean viewModelPowerSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchEnableGet = false;
        androidx.databinding.ObservableInt viewModelSettingVisible = null;
        int viewModelSettingVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTopLightSwitch = null;
        java.lang.Boolean viewModelTopLightSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLockSwitch = null;
        java.lang.Boolean viewModelLockSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLockSwitchGet = false;
        // Starts at 0, the value of View.VISIBLE, but vLock receives it only under the lockSwitch
        // mask, where it is always computed first.
        int vLockVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTempBtnVisible = null;
        java.lang.Integer viewModelTempBtnVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTempBtnVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFlameBtnVisible = null;
        java.lang.Integer viewModelFlameBtnVisibleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFlameBtnVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlameSwitchEnable = null;
        java.lang.Boolean viewModelFlameSwitchEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlameSwitchEnableGet = false;
        androidx.databinding.ObservableInt viewModelHeatViewVisible = null;
        int viewModelHeatViewVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerSwitch = null;
        java.lang.Boolean viewModelPowerSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchGet = false;
        androidx.databinding.ObservableInt viewModelFireViewVisible = null;
        int viewModelFireViewVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelTempVisible = null;
        int viewModelTempVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelLockVisible = null;
        int viewModelLockVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFireBtnSwitch = null;
        java.lang.Boolean viewModelFireBtnSwitchGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFireBtnSwitchGet = false;

        // Outer gate over every flag that needs a view model read. The mask 0x2ffdffffbb is bits 0
        // to 35 plus bit 37, with bits 2 (lyFire), 6 (lyTopLight) and 25 (toolbar) left out. Those
        // three are included layouts, and executeBindingsOn at the end of this method rebinds
        // them, so a change that sets only one of those bits skips every view model read here.
        if ((dirtyFlags & 0x2ffdffffbbL) != 0) {


            // Each block below tests its own bit together with 0x2800000000, which is bit 37
            // (invalidateAll) plus bit 35 (viewModel replaced). Example: 0x2800000001 =
            // 0x2000000000 | 0x800000000 | 0x1. So a full invalidate, a new view model, or a
            // change to toplightBtnVisible alone all re-read this value, and no other flag does.
            if ((dirtyFlags & 0x2800000001L) != 0) {
                    // With a null view model this field stays null and the registration below
                    // releases slot 0. The value then unboxes to 0, which is View.VISIBLE, so
                    // btnToplight is shown rather than hidden.
                    if (viewModel != null) {
                        // read viewModel.toplightBtnVisible
                        viewModelToplightBtnVisible = viewModel.getToplightBtnVisible();
                    }
                    // Registration happens even when the field is null. This swaps any listener on
                    // the previous object in slot 0 for the new one, so a later change on the old
                    // object no longer marks this binding dirty. The slot number must match the
                    // case in onFieldChange and the bit set by its onChange method.
                    updateRegistration(0, viewModelToplightBtnVisible);


                    if (viewModelToplightBtnVisible != null) {
                        // read viewModel.toplightBtnVisible.get()
                        viewModelToplightBtnVisibleGet = viewModelToplightBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toplightBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelToplightBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToplightBtnVisibleGet);
            }
            // Same pattern as slot 0, for tempSwitch in slot 1. A null field gives false, so
            // btnTemp's switch reads off.
            if ((dirtyFlags & 0x2800000002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tempSwitch
                        viewModelTempSwitch = viewModel.getTempSwitch();
                    }
                    updateRegistration(1, viewModelTempSwitch);


                    if (viewModelTempSwitch != null) {
                        // read viewModel.tempSwitch.get()
                        viewModelTempSwitchGet = viewModelTempSwitch.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempSwitch.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempSwitchGet);
            }
            // lightSwitchEnable uses slot 3. A null field leaves btnLight disabled, since false is
            // what reaches setEnable.
            if ((dirtyFlags & 0x2800000008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lightSwitchEnable
                        viewModelLightSwitchEnable = viewModel.getLightSwitchEnable();
                    }
                    updateRegistration(3, viewModelLightSwitchEnable);


                    if (viewModelLightSwitchEnable != null) {
                        // read viewModel.lightSwitchEnable.get()
                        viewModelLightSwitchEnableGet = viewModelLightSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLightSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800000010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeSwitchEnable
                        viewModelTimeSwitchEnable = viewModel.getTimeSwitchEnable();
                    }
                    updateRegistration(4, viewModelTimeSwitchEnable);


                    if (viewModelTimeSwitchEnable != null) {
                        // read viewModel.timeSwitchEnable.get()
                        viewModelTimeSwitchEnableGet = viewModelTimeSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800000020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tempSwitchEnable
                        viewModelTempSwitchEnable = viewModel.getTempSwitchEnable();
                    }
                    updateRegistration(5, viewModelTempSwitchEnable);


                    if (viewModelTempSwitchEnable != null) {
                        // read viewModel.tempSwitchEnable.get()
                        viewModelTempSwitchEnableGet = viewModelTempSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800000080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lightBtnVisible
                        viewModelLightBtnVisible = viewModel.getLightBtnVisible();
                    }
                    updateRegistration(7, viewModelLightBtnVisible);


                    if (viewModelLightBtnVisible != null) {
                        // read viewModel.lightBtnVisible.get()
                        viewModelLightBtnVisibleGet = viewModelLightBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLightBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightBtnVisibleGet);
            }
            // tempSet and unit share one block because one adapter call below needs both. Their
            // slots, 8 and 13, are registered together.
            if ((dirtyFlags & 0x2800002100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tempSet
                        viewModelTempSet = viewModel.getTempSet();
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnit();
                    }
                    // Both slots are registered whenever this block runs, even when only one of
                    // the two bits was set, so each registration follows the object the view model
                    // returns right now.
                    updateRegistration(8, viewModelTempSet);
                    updateRegistration(13, viewModelUnit);


                    // ObservableInt holds a primitive. When the field object itself is null, the
                    // value stays at 0.
                    if (viewModelTempSet != null) {
                        // read viewModel.tempSet.get()
                        viewModelTempSetInt = viewModelTempSet.get();
                    }
                    // Example: unit holds 1 and tempSet holds 22, so the unit adapter later gets
                    // (1, 22). With a null view model both stay 0 and it gets (0, 0).
                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitInt = viewModelUnit.get();
                    }
            }
            if ((dirtyFlags & 0x2800000200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topLightSwitchEnable
                        viewModelTopLightSwitchEnable = viewModel.getTopLightSwitchEnable();
                    }
                    updateRegistration(9, viewModelTopLightSwitchEnable);


                    if (viewModelTopLightSwitchEnable != null) {
                        // read viewModel.topLightSwitchEnable.get()
                        viewModelTopLightSwitchEnableGet = viewModelTopLightSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topLightSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopLightSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800000400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heatSwitchIsOpen
                        viewModelHeatSwitchIsOpen = viewModel.getHeatSwitchIsOpen();
                    }
                    updateRegistration(10, viewModelHeatSwitchIsOpen);


                    if (viewModelHeatSwitchIsOpen != null) {
                        // read viewModel.heatSwitchIsOpen.get()
                        viewModelHeatSwitchIsOpenGet = viewModelHeatSwitchIsOpen.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatSwitchIsOpen.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchIsOpenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatSwitchIsOpenGet);
            }
            // An ObservableInt needs no safeUnbox step. Its value goes straight into setVisibility
            // on lyTopLight's root, and a null view model leaves 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x2800000800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topLightViewVisible
                        viewModelTopLightViewVisible = viewModel.getTopLightViewVisible();
                    }
                    updateRegistration(11, viewModelTopLightViewVisible);


                    if (viewModelTopLightViewVisible != null) {
                        // read viewModel.topLightViewVisible.get()
                        viewModelTopLightViewVisibleGet = viewModelTopLightViewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x2800001000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeSetIsOpen
                        viewModelTimeSetIsOpen = viewModel.getTimeSetIsOpen();
                    }
                    updateRegistration(12, viewModelTimeSetIsOpen);


                    if (viewModelTimeSetIsOpen != null) {
                        // read viewModel.timeSetIsOpen.get()
                        viewModelTimeSetIsOpenGet = viewModelTimeSetIsOpen.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeSetIsOpen.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSetIsOpenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeSetIsOpenGet);
            }
            if ((dirtyFlags & 0x2800004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topAndCarbonLight
                        viewModelTopAndCarbonLight = viewModel.getTopAndCarbonLight();
                    }
                    updateRegistration(14, viewModelTopAndCarbonLight);


                    // This value may stay null: when the view model or its field is null,
                    // topOrCarbon receives null.
                    if (viewModelTopAndCarbonLight != null) {
                        // read viewModel.topAndCarbonLight.get()
                        viewModelTopAndCarbonLightGet = viewModelTopAndCarbonLight.get();
                    }
            }
            if ((dirtyFlags & 0x2800008000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speedBtnVisible
                        viewModelSpeedBtnVisible = viewModel.getSpeedBtnVisible();
                    }
                    updateRegistration(15, viewModelSpeedBtnVisible);


                    if (viewModelSpeedBtnVisible != null) {
                        // read viewModel.speedBtnVisible.get()
                        viewModelSpeedBtnVisibleGet = viewModelSpeedBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedBtnVisibleGet);
            }
            if ((dirtyFlags & 0x2800010000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.speedSwitchEnable
                        viewModelSpeedSwitchEnable = viewModel.getSpeedSwitchEnable();
                    }
                    updateRegistration(16, viewModelSpeedSwitchEnable);


                    if (viewModelSpeedSwitchEnable != null) {
                        // read viewModel.speedSwitchEnable.get()
                        viewModelSpeedSwitchEnableGet = viewModelSpeedSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.speedSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800020000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heatBtnVisible
                        viewModelHeatBtnVisible = viewModel.getHeatBtnVisible();
                    }
                    updateRegistration(17, viewModelHeatBtnVisible);


                    if (viewModelHeatBtnVisible != null) {
                        // read viewModel.heatBtnVisible.get()
                        viewModelHeatBtnVisibleGet = viewModelHeatBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHeatBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatBtnVisibleGet);
            }
            // timeVisible in slot 18 is also an ObservableInt, and its value becomes rvTime's
            // visibility as it stands.
            if ((dirtyFlags & 0x2800040000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeVisible
                        viewModelTimeVisible = viewModel.getTimeVisible();
                    }
                    updateRegistration(18, viewModelTimeVisible);


                    if (viewModelTimeVisible != null) {
                        // read viewModel.timeVisible.get()
                        viewModelTimeVisibleGet = viewModelTimeVisible.get();
                    }
            }
            // heat in slot 19 is read as a primitive int for heatCount. It is 0 when the view
            // model or its field is null.
            if ((dirtyFlags & 0x2800080000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heat
                        viewModelHeat = viewModel.getHeat();
                    }
                    updateRegistration(19, viewModelHeat);


                    if (viewModelHeat != null) {
                        // read viewModel.heat.get()
                        viewModelHeatInt = viewModelHeat.get();
                    }
            }
            if ((dirtyFlags & 0x2800100000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heatSwitchEnable
                        viewModelHeatSwitchEnable = viewModel.getHeatSwitchEnable();
                    }
                    updateRegistration(20, viewModelHeatSwitchEnable);


                    if (viewModelHeatSwitchEnable != null) {
                        // read viewModel.heatSwitchEnable.get()
                        viewModelHeatSwitchEnableGet = viewModelHeatSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heatSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeatSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800200000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.powerSwitchEnable
                        viewModelPowerSwitchEnable = viewModel.getPowerSwitchEnable();
                    }
                    updateRegistration(21, viewModelPowerSwitchEnable);


                    if (viewModelPowerSwitchEnable != null) {
                        // read viewModel.powerSwitchEnable.get()
                        viewModelPowerSwitchEnableGet = viewModelPowerSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.powerSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPowerSwitchEnableGet);
            }
            if ((dirtyFlags & 0x2800400000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settingVisible
                        viewModelSettingVisible = viewModel.getSettingVisible();
                    }
                    updateRegistration(22, viewModelSettingVisible);


                    if (viewModelSettingVisible != null) {
                        // read viewModel.settingVisible.get()
                        viewModelSettingVisibleGet = viewModelSettingVisible.get();
                    }
            }
            if ((dirtyFlags & 0x2800800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topLightSwitch
                        viewModelTopLightSwitch = viewModel.getTopLightSwitch();
                    }
                    updateRegistration(23, viewModelTopLightSwitch);


                    if (viewModelTopLightSwitch != null) {
                        // read viewModel.topLightSwitch.get()
                        viewModelTopLightSwitchGet = viewModelTopLightSwitch.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topLightSwitch.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopLightSwitchGet);
            }
            // This block also computes vLockVisibility, so it must run before the vLock setter
            // further down. Both use the mask 0x2801000000, which is bit 24 plus bits 35 and 37.
            if ((dirtyFlags & 0x2801000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lockSwitch
                        viewModelLockSwitch = viewModel.getLockSwitch();
                    }
                    updateRegistration(24, viewModelLockSwitch);


                    if (viewModelLockSwitch != null) {
                        // read viewModel.lockSwitch.get()
                        viewModelLockSwitchGet = viewModelLockSwitch.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lockSwitch.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLockSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockSwitchGet);
                    // Records the outcome of the lock test in the local dirtyFlags: bit 39 for
                    // true, bit 38 for false. These bits are set only on this local copy, never on
                    // mDirtyFlags.
                    if((dirtyFlags & 0x2801000000L) != 0) {
                        // Example: lockSwitch holds true, so vLock becomes View.VISIBLE. false, or
                        // a null field that unboxes to false, gives View.GONE.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelLockSwitchGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }


                // read viewModel.lockSwitch.get() ? View.VISIBLE : View.GONE
                vLockVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLockSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // tempBtnVisible uses slot 26. 0x2804000000 is bit 26 (0x4000000) plus the shared
            // 0x2800000000.
            if ((dirtyFlags & 0x2804000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tempBtnVisible
                        viewModelTempBtnVisible = viewModel.getTempBtnVisible();
                    }
                    updateRegistration(26, viewModelTempBtnVisible);


                    if (viewModelTempBtnVisible != null) {
                        // read viewModel.tempBtnVisible.get()
                        viewModelTempBtnVisibleGet = viewModelTempBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tempBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTempBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempBtnVisibleGet);
            }
            if ((dirtyFlags & 0x2808000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flameBtnVisible
                        viewModelFlameBtnVisible = viewModel.getFlameBtnVisible();
                    }
                    updateRegistration(27, viewModelFlameBtnVisible);


                    if (viewModelFlameBtnVisible != null) {
                        // read viewModel.flameBtnVisible.get()
                        viewModelFlameBtnVisibleGet = viewModelFlameBtnVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flameBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlameBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlameBtnVisibleGet);
            }
            if ((dirtyFlags & 0x2810000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flameSwitchEnable
                        viewModelFlameSwitchEnable = viewModel.getFlameSwitchEnable();
                    }
                    updateRegistration(28, viewModelFlameSwitchEnable);


                    if (viewModelFlameSwitchEnable != null) {
                        // read viewModel.flameSwitchEnable.get()
                        viewModelFlameSwitchEnableGet = viewModelFlameSwitchEnable.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flameSwitchEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlameSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlameSwitchEnableGet);
            }
            // heatViewVisible in slot 29 is applied to heatSeek's visibility directly as an int.
            if ((dirtyFlags & 0x2820000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heatViewVisible
                        viewModelHeatViewVisible = viewModel.getHeatViewVisible();
                    }
                    updateRegistration(29, viewModelHeatViewVisible);


                    if (viewModelHeatViewVisible != null) {
                        // read viewModel.heatViewVisible.get()
                        viewModelHeatViewVisibleGet = viewModelHeatViewVisible.get();
                    }
            }
            // powerSwitch in slot 30 feeds only btnSwitch's switch state.
            if ((dirtyFlags & 0x2840000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.powerSwitch
                        viewModelPowerSwitch = viewModel.getPowerSwitch();
                    }
                    updateRegistration(30, viewModelPowerSwitch);


                    if (viewModelPowerSwitch != null) {
                        // read viewModel.powerSwitch.get()
                        viewModelPowerSwitchGet = viewModelPowerSwitch.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.powerSwitch.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPowerSwitchGet);
            }
            // fireViewVisible uses slot 31. 0x2880000000 is bit 31 (0x80000000) plus bits 35 and
            // 37.
            if ((dirtyFlags & 0x2880000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fireViewVisible
                        viewModelFireViewVisible = viewModel.getFireViewVisible();
                    }
                    updateRegistration(31, viewModelFireViewVisible);


                    if (viewModelFireViewVisible != null) {
                        // read viewModel.fireViewVisible.get()
                        viewModelFireViewVisibleGet = viewModelFireViewVisible.get();
                    }
            }
            // 0x2900000000 is bit 32 (0x100000000) plus the shared 0x2800000000, and it gates
            // tempSeek's visibility.
            if ((dirtyFlags & 0x2900000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tempVisible
                        viewModelTempVisible = viewModel.getTempVisible();
                    }
                    updateRegistration(32, viewModelTempVisible);


                    if (viewModelTempVisible != null) {
                        // read viewModel.tempVisible.get()
                        viewModelTempVisibleGet = viewModelTempVisible.get();
                    }
            }
            // 0x2A00000000 adds bit 33 (0x200000000) and gates ivLock's visibility.
            if ((dirtyFlags & 0x2A00000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lockVisible
                        viewModelLockVisible = viewModel.getLockVisible();
                    }
                    updateRegistration(33, viewModelLockVisible);


                    if (viewModelLockVisible != null) {
                        // read viewModel.lockVisible.get()
                        viewModelLockVisibleGet = viewModelLockVisible.get();
                    }
            }
            // 0x2C00000000 adds bit 34 (0x400000000). This one value later sets three switch
            // states.
            if ((dirtyFlags & 0x2C00000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fireBtnSwitch
                        viewModelFireBtnSwitch = viewModel.getFireBtnSwitch();
                    }
                    updateRegistration(34, viewModelFireBtnSwitch);


                    if (viewModelFireBtnSwitch != null) {
                        // read viewModel.fireBtnSwitch.get()
                        viewModelFireBtnSwitchGet = viewModelFireBtnSwitch.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fireBtnSwitch.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFireBtnSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFireBtnSwitchGet);
            }
        }
        // Runs only on invalidateAll (bit 37). Click listeners and the enabled state of ivLock and
        // ivSetting do not depend on any observable, so they are set once per full invalidate
        // rather than on every change.
        if ((dirtyFlags & 0x2000000000L) != 0) {

            // Callback ids map to handlers in _internalCallbackOnClick. Here: btnFlame 3, btnHeat
            // 7, btnLight 4, btnSpeed 9, btnSwitch 2, btnTemp 8, btnTime 5, btnToplight 6, ivLock
            // 10, ivSetting 1.
            this.btnFlame.setOnClickListener(mCallback49);
            this.btnHeat.setOnClickListener(mCallback53);
            this.btnLight.setOnClickListener(mCallback50);
            this.btnSpeed.setOnClickListener(mCallback55);
            this.btnSwitch.setOnClickListener(mCallback48);
            this.btnTemp.setOnClickListener(mCallback54);
            this.btnTime.setOnClickListener(mCallback51);
            this.btnToplight.setOnClickListener(mCallback52);
            this.ivLock.setOnClickListener(mCallback56);
            this.ivLock.setEnable(true);
            this.ivSetting.setOnClickListener(mCallback47);
            this.ivSetting.setEnable(true);
        }
        // The visibility setters take the unboxed Integer directly as a View constant. A null
        // field gives 0, which is View.VISIBLE, so a missing value shows btnFlame rather than
        // hiding it.
        if ((dirtyFlags & 0x2808000000L) != 0) {

            this.btnFlame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFlameBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2810000000L) != 0) {

            this.btnFlame.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelFlameSwitchEnableGet);
        }
        // The fireBtnSwitch value drives the switch state of three buttons at once: btnFlame,
        // btnLight and btnSpeed.
        if ((dirtyFlags & 0x2C00000000L) != 0) {

            // btnFlame, btnLight and btnSpeed each take their enabled state from their own field
            // but share this switch state. Turning fireBtnSwitch on switches all three together.
            this.btnFlame.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelFireBtnSwitchGet);
            this.btnLight.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelFireBtnSwitchGet);
            this.btnSpeed.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelFireBtnSwitchGet);
        }
        if ((dirtyFlags & 0x2800020000L) != 0) {

            this.btnHeat.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHeatBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2800100000L) != 0) {

            // btnHeat is driven by three separate fields: visibility by heatBtnVisible, enabled
            // state by heatSwitchEnable and switch state by heatSwitchIsOpen.
            this.btnHeat.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800000400L) != 0) {

            this.btnHeat.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelHeatSwitchIsOpenGet);
        }
        if ((dirtyFlags & 0x2800000080L) != 0) {

            this.btnLight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLightBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2800000008L) != 0) {

            this.btnLight.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelLightSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800008000L) != 0) {

            this.btnSpeed.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2800010000L) != 0) {

            this.btnSpeed.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelSpeedSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800200000L) != 0) {

            // btnSwitch has no bound visibility. Only its enabled state (bit 21) and its switch
            // state (bit 30) follow the view model.
            this.btnSwitch.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2840000000L) != 0) {

            this.btnSwitch.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelPowerSwitchGet);
        }
        if ((dirtyFlags & 0x2804000000L) != 0) {

            this.btnTemp.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTempBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2800000020L) != 0) {

            this.btnTemp.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800000002L) != 0) {

            this.btnTemp.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelTempSwitchGet);
        }
        if ((dirtyFlags & 0x2800000010L) != 0) {

            // btnTime also has no bound visibility. Its enabled state follows timeSwitchEnable and
            // its switch state follows timeSetIsOpen.
            this.btnTime.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800001000L) != 0) {

            this.btnTime.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSetIsOpenGet);
        }
        if ((dirtyFlags & 0x2800000001L) != 0) {

            // btnToplight receives four bound values: visibility from bit 0, enabled state from
            // bit 9, switch state from bit 23, and the topOrCarbon adapter from bit 14.
            this.btnToplight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelToplightBtnVisibleGet);
        }
        if ((dirtyFlags & 0x2800000200L) != 0) {

            this.btnToplight.setEnable(androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchEnableGet);
        }
        if ((dirtyFlags & 0x2800800000L) != 0) {

            this.btnToplight.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightSwitchGet);
        }
        if ((dirtyFlags & 0x2800004000L) != 0) {

            // topOrCarbon is called with the raw String, without unboxing, and that includes null.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.topOrCarbon(this.btnToplight, viewModelTopAndCarbonLightGet);
        }
        if ((dirtyFlags & 0x2820000000L) != 0) {

            // heatSeek's visibility and its heatCount value are gated separately, by bits 29 and
            // 19, so either can change without touching the other.
            this.heatSeek.setVisibility(viewModelHeatViewVisibleGet);
        }
        if ((dirtyFlags & 0x2800080000L) != 0) {

            // heatCount gets the primitive heat value, which is 0 when the view model or its field
            // is null.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.heatCount(this.heatSeek, viewModelHeatInt);
        }
        if ((dirtyFlags & 0x2A00000000L) != 0) {

            // ivLock's visibility follows lockVisible, while its switch state follows lockSwitch
            // in the next block.
            this.ivLock.setVisibility(viewModelLockVisibleGet);
        }
        if ((dirtyFlags & 0x2801000000L) != 0) {

            this.ivLock.setSwitch(androidxDatabindingViewDataBindingSafeUnboxViewModelLockSwitchGet);
            // vLock is shown only while lockSwitch is true, and ivLock gets the same Boolean, so
            // the overlay and the lock button always change in the same pass.
            this.vLock.setVisibility(vLockVisibility);
        }
        if ((dirtyFlags & 0x2800400000L) != 0) {

            // ivSetting's visibility is its only bound value apart from the listener and enabled
            // state set on a full invalidate.
            this.ivSetting.setVisibility(viewModelSettingVisibleGet);
        }
        if ((dirtyFlags & 0x2880000000L) != 0) {

            // The included layout has no visibility of its own, so it is set on its root view.
            this.lyFire.getRoot().setVisibility(viewModelFireViewVisibleGet);
        }
        // The included layouts get the same view model only when the whole binding is invalidated
        // or setViewModel is called (bits 37 or 35). Field changes alone never rebind the view
        // model onto them.
        if ((dirtyFlags & 0x2800000000L) != 0) {

            // The reference is passed on as it stands, including null, and lyTopLight receives the
            // same object as lyFire.
            this.lyFire.setViewModel(viewModel);
            this.lyTopLight.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2800000800L) != 0) {

            // Bit 11 sets lyTopLight's root visibility, just as bit 31 does for lyFire.
            this.lyTopLight.getRoot().setVisibility(viewModelTopLightViewVisibleGet);
        }
        if ((dirtyFlags & 0x2800040000L) != 0) {

            // rvTime's visibility is its only bound value in this layout.
            this.rvTime.setVisibility(viewModelTimeVisibleGet);
        }
        if ((dirtyFlags & 0x2900000000L) != 0) {

            // tempSeek's visibility uses bit 32. The unit adapter below has its own mask and runs
            // separately from this setter.
            this.tempSeek.setVisibility(viewModelTempVisibleGet);
        }
        // The unit adapter takes both unit and tempSet. The mask 0x2800002100 therefore includes
        // bit 13 (unit) and bit 8 (tempSet), so a change to either one re-applies both values.
        if ((dirtyFlags & 0x2800002100L) != 0) {

            // Argument order is unit first, then tempSet. With unit 1 and tempSet 22 the call is
            // unit(tempSeek, 1, 22).
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.unit(this.tempSeek, viewModelUnitInt, viewModelTempSetInt);
        }
        // Child bindings run after this layout's own views are updated, so each child sees the
        // view model that was passed on above.
        executeBindingsOn(toolbar);
        // Each child runs its own pending bindings here, inside this pass, after receiving any new
        // view model above.
        executeBindingsOn(lyFire);
        executeBindingsOn(lyTopLight);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every case checks for a null view model first. A click before a view model is set does
        // nothing. Several ids call the same handler: 3 (btnFlame), 4 (btnLight) and 9 (btnSpeed)
        // all call onClickShowFireBtn.
        switch(sourceId) {
            // Id 9 is btnSpeed's listener. There is no default case, so an id outside 1 to 10 does
            // nothing.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Handlers use the view model read when the click happens, not the one bound
                    // in the last pass. A click right after setViewModel already reaches the new
                    // object.
                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 10 belongs to ivLock.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLock();
                }
                break;
            }
            // Id 3 is btnFlame's listener.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 6 is btnToplight's listener.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickShowTopLightBtn();
                }
                break;
            }
            // Id 8 is btnTemp's listener.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTempBtn();
                }
                break;
            }
            // Id 7 is btnHeat's listener.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickHeatBtn();
                }
                break;
            }
            // Id 1 belongs to ivSetting, and it calls onClickFireBtn.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickFireBtn();
                }
                break;
            }
            // Id 4 is btnLight's listener, another caller of onClickShowFireBtn.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickShowFireBtn();
                }
                break;
            }
            // Id 2 belongs to btnSwitch.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickPowerBtn();
                }
                break;
            }
            // Id 5 is btnTime's listener.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTimeBtn();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.toplightBtnVisible
        flag 1 (0x2L): viewModel.tempSwitch
        flag 2 (0x4L): lyFire
        flag 3 (0x8L): viewModel.lightSwitchEnable
        flag 4 (0x10L): viewModel.timeSwitchEnable
        flag 5 (0x20L): viewModel.tempSwitchEnable
        flag 6 (0x40L): lyTopLight
        flag 7 (0x80L): viewModel.lightBtnVisible
        flag 8 (0x100L): viewModel.tempSet
        flag 9 (0x200L): viewModel.topLightSwitchEnable
        flag 10 (0x400L): viewModel.heatSwitchIsOpen
        flag 11 (0x800L): viewModel.topLightViewVisible
        flag 12 (0x1000L): viewModel.timeSetIsOpen
        flag 13 (0x2000L): viewModel.unit
        flag 14 (0x4000L): viewModel.topAndCarbonLight
        flag 15 (0x8000L): viewModel.speedBtnVisible
        flag 16 (0x10000L): viewModel.speedSwitchEnable
        flag 17 (0x20000L): viewModel.heatBtnVisible
        flag 18 (0x40000L): viewModel.timeVisible
        flag 19 (0x80000L): viewModel.heat
        flag 20 (0x100000L): viewModel.heatSwitchEnable
        flag 21 (0x200000L): viewModel.powerSwitchEnable
        flag 22 (0x400000L): viewModel.settingVisible
        flag 23 (0x800000L): viewModel.topLightSwitch
        flag 24 (0x1000000L): viewModel.lockSwitch
        flag 25 (0x2000000L): toolbar
        flag 26 (0x4000000L): viewModel.tempBtnVisible
        flag 27 (0x8000000L): viewModel.flameBtnVisible
        flag 28 (0x10000000L): viewModel.flameSwitchEnable
        flag 29 (0x20000000L): viewModel.heatViewVisible
        flag 30 (0x40000000L): viewModel.powerSwitch
        flag 31 (0x80000000L): viewModel.fireViewVisible
        flag 32 (0x100000000L): viewModel.tempVisible
        flag 33 (0x200000000L): viewModel.lockVisible
        flag 34 (0x400000000L): viewModel.fireBtnSwitch
        flag 35 (0x800000000L): viewModel
        flag 37 (0x2000000000L): all bindings (invalidateAll)
        flag 38 (0x4000000000L): viewModel.lockSwitch.get() ? View.VISIBLE : View.GONE (false)
        flag 39 (0x8000000000L): viewModel.lockSwitch.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
