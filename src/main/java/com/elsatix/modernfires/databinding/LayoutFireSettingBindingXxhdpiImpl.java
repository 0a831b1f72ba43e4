/*
 * Binds a detail view model to a constraint layout holding three text views, tvFrame, tvLight and
 * tvSpeed. Six observable ints on the model drive each view's visibility and a styling adapter
 * call, and clicks on the three views are forwarded back to the model. A bitmask of dirty flags
 * records what changed: observable callbacks and setViewModel set bits, and requestRebind
 * schedules executeBindings. That method takes and clears the mask under the lock, then re-reads
 * and re-applies only the parts whose bits are set. Bit 0x80 marks a full rebind and is the only
 * bit that attaches the click listeners.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.binder.ViewBindingAdaptersKt;

/**
 * Implements the callback listener interface so that the three click callbacks created below can
 * route every click back into _internalCallbackOnClick by source id.
 */
public class LayoutFireSettingBindingXxhdpiImpl extends LayoutFireSettingBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners tagged with source ids 3, 1 and 2. executeBindings attaches id 1 to tvFrame,
     * id 2 to tvSpeed and id 3 to tvLight, and _internalCallbackOnClick maps them to the colour,
     * speed and dimmer handlers.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /* flag mapping
        flag 0 (0x1L): viewModel.flameColor
        flag 1 (0x2L): viewModel.lightItemVisible
        flag 2 (0x4L): viewModel.speedItemVisible
        flag 3 (0x8L): viewModel.frameItemVisible
        flag 4 (0x10L): viewModel.flameSpeed
        flag 5 (0x20L): viewModel.flameDimmer
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    private long mDirtyFlags = -1;

    public LayoutFireSettingBindingXxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into an array of 4 slots: slot 0 is the root
        // constraint layout and slots 1 to 3 hold the text views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFireSettingBindingXxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching registration slots 0 to 5 used in
        // executeBindings for the six observable ints.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been mapped, and setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.tvFrame.setTag(null);
        this.tvLight.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        // This must run after the callbacks exist, because the full rebind it requests is what
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, so any pending bits are replaced by 0x80
                // alone. Every mask tested in executeBindings (0x80 and 0xc1 through 0xe0)
                // contains 0x80, so this single bit makes every section run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x80, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask in executeBindings, so a new model makes all six
            // values be re-read and re-registered. Because 0x80 is not set, the click listeners
            // are not re-attached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets dirty bit 1 << n; for example, slot 4 (flameSpeed) sets 0x10. An unknown slot
        // returns false, reporting that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlameColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLightItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSpeedItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFrameItemVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelFlameSpeed((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFlameDimmer((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlameColor(androidx.databinding.ObservableInt ViewModelFlameColor, int fieldId) {
        // Only fieldId 0, the id an ObservableInt value change is reported with, marks the flag;
        // any other id is ignored. The five handlers below follow the same pattern with bits 0x2
        // through 0x20.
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
    private boolean onChangeViewModelSpeedItemVisible(androidx.databinding.ObservableInt ViewModelSpeedItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameItemVisible(androidx.databinding.ObservableInt ViewModelFrameItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameSpeed(androidx.databinding.ObservableInt ViewModelFlameSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlameDimmer(androidx.databinding.ObservableInt ViewModelFlameDimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or a field is null. Visibility 0 is View.VISIBLE,
        // so with no model all three views show and the adapters receive 0.
        androidx.databinding.ObservableInt viewModelFlameColor = null;
        int viewModelLightItemVisibleGet = 0;
        com.elsatix.basedatamodule.bean.itabean.Device viewModelDevice = null;
        androidx.databinding.ObservableInt viewModelLightItemVisible = null;
        androidx.databinding.ObservableInt viewModelSpeedItemVisible = null;
        int viewModelSpeedItemVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelFrameItemVisible = null;
        int viewModelFrameItemVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelFlameSpeed = null;
        int viewModelFlameColorGet = 0;
        int viewModelFlameSpeedGet = 0;
        androidx.databinding.ObservableInt viewModelFlameDimmer = null;
        int viewModelFlameDimmerGet = 0;
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;

        // 0xff covers all eight flags, and each inner mask pairs one field bit with 0x40 (model
        // replaced) and 0x80 (full rebind). Example: a lone flameSpeed change gives dirtyFlags
        // 0x10, so only the 0xd0 sections below match.
        if ((dirtyFlags & 0xffL) != 0) {


            // device is read here only because the colour adapter needs it. No flag tracks device
            // itself, so a new device is applied only together with a flameColor change, a new
            // model or a full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flameColor
                        viewModelFlameColor = viewModel.getFlameColor();
                        // read viewModel.device
                        viewModelDevice = viewModel.getDevice();
                    }
                    // Registration runs even when the observable is null. It moves slot 0 onto the
                    // current observable, so a replaced ObservableInt stops marking this binding.
                    updateRegistration(0, viewModelFlameColor);


                    if (viewModelFlameColor != null) {
                        // read viewModel.flameColor.get()
                        viewModelFlameColorGet = viewModelFlameColor.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightItemVisible
                        viewModelLightItemVisible = viewModel.getLightItemVisible();
                    }
                    updateRegistration(1, viewModelLightItemVisible);


                    if (viewModelLightItemVisible != null) {
                        // read viewModel.lightItemVisible.get()
                        viewModelLightItemVisibleGet = viewModelLightItemVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedItemVisible
                        viewModelSpeedItemVisible = viewModel.getSpeedItemVisible();
                    }
                    updateRegistration(2, viewModelSpeedItemVisible);


                    if (viewModelSpeedItemVisible != null) {
                        // read viewModel.speedItemVisible.get()
                        viewModelSpeedItemVisibleGet = viewModelSpeedItemVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frameItemVisible
                        viewModelFrameItemVisible = viewModel.getFrameItemVisible();
                    }
                    updateRegistration(3, viewModelFrameItemVisible);


                    if (viewModelFrameItemVisible != null) {
                        // read viewModel.frameItemVisible.get()
                        viewModelFrameItemVisibleGet = viewModelFrameItemVisible.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flameSpeed
                        viewModelFlameSpeed = viewModel.getFlameSpeed();
                    }
                    updateRegistration(4, viewModelFlameSpeed);


                    if (viewModelFlameSpeed != null) {
                        // read viewModel.flameSpeed.get()
                        viewModelFlameSpeedGet = viewModelFlameSpeed.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flameDimmer
                        viewModelFlameDimmer = viewModel.getFlameDimmer();
                    }
                    updateRegistration(5, viewModelFlameDimmer);


                    if (viewModelFlameDimmer != null) {
                        // read viewModel.flameDimmer.get()
                        viewModelFlameDimmerGet = viewModelFlameDimmer.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so
        // replacing the model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvFrame.setOnClickListener(mCallback1);
            this.tvLight.setOnClickListener(mCallback3);
            this.tvSpeed.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvFrame.setVisibility(viewModelFrameItemVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The colour adapter styles tvFrame from the raw int and the device, which is null
            // when there is no model.
            ViewBindingAdaptersKt.flameColor(this.tvFrame, viewModelFlameColorGet, viewModelDevice, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvLight.setVisibility(viewModelLightItemVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvLight gets the dimmer styling, matching its click callback 3, which calls
            // onClickFlameDimmer.
            ViewBindingAdaptersKt.flameDimmer(this.tvLight, viewModelFlameDimmerGet, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvSpeed.setVisibility(viewModelSpeedItemVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvSpeed gets the speed styling and is refreshed only when bits 0x10, 0x40 or 0x80
            // are set.
            ViewBindingAdaptersKt.flameSpeed(this.tvSpeed, viewModelFlameSpeedGet, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. The model is read at click
        // time, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                // viewModel.onClickFlameColor()
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickFlameColor();
                }
                break;
            }
            case 2: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                // viewModel.onClickFlameSpeed()
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickFlameSpeed();
                }
                break;
            }
            case 3: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                // viewModel.onClickFlameDimmer()
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickFlameDimmer();
                }
                break;
            }
        }
    }
}
