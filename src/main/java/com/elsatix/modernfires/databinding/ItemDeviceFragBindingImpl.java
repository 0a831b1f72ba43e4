/*
 * Fills the device id text from the bound Device and routes taps on the item root to
 * MainViewModel.onClickItem. Setters record what changed as bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits in one locked step
 * and updates only the views whose inputs changed. The click path reads the view model and the
 * device at tap time, so a new view model needs no view update.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.R;

public class ItemDeviceFragBindingImpl extends ItemDeviceFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots: tv_device_name at 2 and iv_logo at 3,
        // while slots 0 and 1 hold the root and the device id view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDeviceFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array; the private constructor casts each slot into the
        // parent's order, e.g. slot 3 to ivLogo and slot 1 to tvDeviceId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clItem.setTag(null);
        this.tvDeviceId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback1, because the full rebind it schedules attaches
        // that listener to clItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's all-ones start value; 0x4 is the
                // full-refresh bit, covering both the id text and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // 3: viewModel, 2: device variable ids
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.main.MainViewModel) variable);
        }
        else if (2 == variableId) {
            setDevice((com.elsatix.basedatamodule.bean.itabean.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.modernfires.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model; executeBindings draws nothing from it, so this bit
            // alone changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setDevice(@Nullable com.elsatix.basedatamodule.bean.itabean.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setter that runs during the update sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceDeviceId = null;
        com.elsatix.modernfires.main.MainViewModel viewModel = mViewModel;
        com.elsatix.basedatamodule.bean.itabean.Device device = mDevice;

        // Example: after only setDevice the flags are 0x2; 0x2 & 0x6 is nonzero, so the text
        // refreshes, while 0x2 & 0x4 is zero, so the listener is left alone. A null device leaves
        // the text value null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (device != null) {
                    // read device.deviceId
                    deviceDeviceId = device.getDevice_id();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, deviceDeviceId);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.elsatix.modernfires.main.MainViewModel viewModel = mViewModel;
        // device
        com.elsatix.basedatamodule.bean.itabean.Device device = mDevice;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model makes the tap do nothing; the device is passed as it is, even when
        // null, and sourceId is not checked.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickItem(device);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
