/*
 * Keeps the temperature settings panel in step with a DetailViewModel: the heat checkbox follows
 * its onHeatEnable flag and the two unit checkboxes follow its unit number. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers the observables whose masks are hit, and then
 * writes the views. Clicks on the two rows go through the shared OnClickListener with source ids 1
 * and 2 and come back to _internalCallbackOnClick, which calls the view model. After construction,
 * every read and write of the bits happens under the binding's own monitor.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the temperature settings panel. Dirty bits: 0x1 heat-enable, 0x2 unit, 0x4 view
 * model, 0x8 one-time listener setup.
 */
public class TempSettingBindingImpl extends TempSettingBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has this layout's own views to place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 0 to 5 are found through the binding
        // tags the layout gives them instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elsatix.modernfires.R.id.guideline4, 6);
        // Slots 6 and 7 are views found by id only. They carry no bound expressions.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.v_line, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source ids 1 and 2, and attached to the rows by
     * executeBindings under bit 0x8.
     */
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;

    public TempSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TempSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots, onHeatEnable (0) and unit (1). Note that slot 5
        // is passed as tvC and slot 4 as tvF.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[7]
            );
        // The binding tags that mapBindings used to find these views are cleared once each view is
        // held in a field.
        this.cbEnableHeat.setTag(null);
        this.llHeatEnable.setTag(null);
        this.llUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvC.setTag(null);
        this.tvF.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback45 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this monitor because setters and observable callbacks may run
        // on a different thread from executeBindings.
        synchronized(this) {
                // Only 0x8 is set here. The 0xd and 0xe masks both contain 0x8, so a full refresh
                // still reads both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observable change until executeBindings clears the bits; after
     * setViewModel, for example, 0x4 stays set and this returns true until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewModel. Other ids are reported as not set.
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read and
     * re-register both observables and drop the old ones. The field is written before the bit is
     * set under the lock, so the pass that sees 0x4 reads the new instance.
     */
    public void setViewModel(@Nullable com.elsatix.modernfires.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, 0 for onHeatEnable and 1 for unit;
     * true means the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnHeatEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUnit((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnHeatEnable(androidx.databinding.ObservableBoolean ViewModelOnHeatEnable, int fieldId) {
        // fieldId 0 is what ObservableBoolean and ObservableInt report when their value is set, so
        // any set marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.databinding.ObservableInt ViewModelUnit, int fieldId) {
        // Same rule as for onHeatEnable, marking bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step; a change that arrives while the views
        // are being written sets its bit again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        boolean viewModelOnHeatEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelOnHeatEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet = false;
        androidx.databinding.ObservableInt viewModelUnit = null;
        int viewModelUnitGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet1 = false;

        // 0xf covers all four bits. Bits 0x4 and 0x8 are contained in both read masks.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is onHeatEnable (0x1), viewModel (0x4) and the full refresh (0x8). A unit-only
            // change gives 0x2 & 0xd = 0, so the heat box is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onHeatEnable
                        viewModelOnHeatEnable = viewModel.getOnHeatEnable();
                    }
                    // Runs even when the view model is null, because registering null drops the
                    // listener on the previous observable, so an old view model no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelOnHeatEnable);


                    // With no observable the value stays false and the heat box is unchecked.
                    if (viewModelOnHeatEnable != null) {
                        // read viewModel.onHeatEnable.get()
                        viewModelOnHeatEnableGet = viewModelOnHeatEnable.get();
                    }
            }
            // Worked mask: 0xe = unit (0x2) | viewModel (0x4) | initial (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnit();
                    }
                    updateRegistration(1, viewModelUnit);


                    // With no view model or a null unit field, the unit stays 0. That checks tvC
                    // and unchecks tvF.
                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
                // read viewModel.unit.get() == 1
                androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnitGet) == 1;
                // read viewModel.unit.get() == 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnitGet) == 0;
            }
        }
        // Views are written only after all reads, using the same masks that chose what to read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbEnableHeat, viewModelOnHeatEnableGet);
        }
        // After construction only invalidateAll sets 0x8, so the listeners are attached on a full
        // refresh and not on each view model change; they read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llHeatEnable.setOnClickListener(mCallback45);
            this.llUnit.setOnClickListener(mCallback46);
        }
        // The two unit boxes are set together: unit 0 checks tvC, unit 1 checks tvF, and any other
        // value unchecks both.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvC, androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvF, androidxDatabindingViewDataBindingSafeUnboxViewModelUnitGet);
        }
    }
    /**
     * Source 1 is the heat-enable row and 2 is the unit row. A click does nothing while no view
     * model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was built with; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel is the local read on entry, so the check and the call use the same
                // instance.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickEnableHeat()
                    viewModel.onClickEnableHeat();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickUnitBtn()
                    viewModel.onClickUnitBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onHeatEnable
        flag 1 (0x2L): viewModel.unit
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
