/*
 * Concrete main-screen binding whose only bound content is the included title bar. mapBindings
 * fills three slots, and the constructor hands them to the parent and marks the binding dirty.
 * Each lifecycle step, namely invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings, is forwarded to the toolbar binding so both stay in step. The view model is
 * stored, but no binding expression here reads it, so changing it schedules no rebind.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.R;

/**
 * Main screen binding. It has no expressions of its own, so binding work just forwards to the
 * included toolbar.
 */
public class MainFragBindingImpl extends MainFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title_bar include sits in slot 1 under the root in slot 0. The total of 3 slots also
        // covers the device list in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The device list has an id but no expressions, so it is found by that id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.rv_device_list, 2);
    }
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MainFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For the title_bar include, mapBindings also creates the nested TitleBarBinding that ends
        // up in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observed field, local id 0, which is the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[1]
            );
        // Only the root carries a binding tag to clear. The device list was located by its id.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit. 0x1 is the toolbar change bit that onChangeToolbar sets.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the parent also invalidates the toolbar, so both rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings that are still pending in the toolbar count as pending for this screen as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model id, the same id the login binding accepts for its viewModel.
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the view model. It sets no dirty bit and does not request a rebind, because
     * no expression reads it.
     */
    public void setViewModel(@Nullable com.elsatix.modernfires.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the toolbar's LiveData bindings are observed too.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the toolbar reports a whole-object change. executeBindings clears that bit
     * without reading it.
     */
    private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every flag is cleared without being read, because the only real work is executing
            // the toolbar's bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings, so its updates land in the same
        // pass as this binding's.
        executeBindingsOn(toolbar);
    }
}
