/*
 * Concrete binding for the instruction layout. It maps the inflated view tree into slots, passes
 * the views to the base constructor and forwards every rebind and lifecycle step to the included
 * title-bar binding. Its own state is one long of dirty bits: invalidateAll sets 0x4, a toolbar
 * change sets 0x1, and executeBindings clears both before running the toolbar's work. The view
 * model is stored but no expression here reads it.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.R;

/**
 * On rebind, the only work is rebinding the included toolbar; this layout has no expressions of
 * its own.
 */
public class InstructionFragBindingImpl extends InstructionFragBinding  {

    /**
     * Built once in the static block and shared by every instance; it describes the layout, not
     * per-instance state.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three view slots: 0 is the root, 1 the included title_bar, 2 the PhotoView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, is tagged "title_bar", and fills slot 1 with layout
        // title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.elsatix.modernfires.R.layout.title_bar});
        // Maps each view id to a slot. R.id.pv_ins becomes bindings[2], which the private
        // constructor casts to PhotoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pv_ins, 2);
    }

    public InstructionFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 3-element array indexed as declared in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The casts depend on the slot numbers from the static block. If a slot held another type, a
     * ClassCastException would be thrown here.
     */
    private InstructionFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: one watched field, the toolbar binding, with local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[1]
            );
        // Clears the tag used to find the root during mapping.
        this.instruction.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, which binds the toolbar for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 is set when toolbar reports a change.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the title bar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether the 0x4 full rebind or the 0x1 toolbar change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbar counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel variable id
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.instruction.InstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 3, so a caller can tell the variable belongs to
            // another layout.
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit, notifyPropertyChanged or requestRebind follows, so
     * the views are not refreshed by this call.
     */
    public void setViewModel(@Nullable com.elsatix.modernfires.instruction.InstructionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData expressions are observed under this
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding toolbar, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class this binding is now dirty, so it requests a
            // rebind that runs executeBindings and, through it, the toolbar.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before toolbar runs. A change raised during binding therefore
            // leaves a flag for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now rather than waiting for its own frame.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
