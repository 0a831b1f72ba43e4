/*
 * Keeps a username box, two password boxes, two visibility icons and a button in step with a view
 * model, in both directions. A field change or a new view model sets dirty bits under the object
 * lock and schedules a pass. The pass then re-reads and re-registers only the fields whose masks
 * were hit and pushes those values to the views. Edits flow back through three inverse listeners
 * that write into the view model's observable fields. Clicks reach the view model through numbered
 * listeners that all route into _internalCallbackOnClick. The included title bar is kept level
 * with this binding: invalidation, the lifecycle owner, pending state and each pass are forwarded
 * to it.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the reset screen to a ResetViewModel. Each observed view-model field owns one dirty bit
 * (0x1 to 0x80), the view model itself owns 0x100 and the one-time listener setup owns 0x200, as
 * listed in the flag mapping below.
 */
public class ResetFragBindingImpl extends ResetFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: indices 0 to 6 are tagged views, 7 is the included title bar and 8
        // to 10 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) includes the title_bar layout, which lands in slot 7 and is passed to
        // the parent as the toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.elsatix.modernfires.R.layout.title_bar});
        // Views that carry an id but no binding tag are found by id and placed in slots 8, 9 and
        // 10, which reach the parent as the three LinearLayout rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_user, 8);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_password, 9);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_confirm_password, 10);
    }
    /**
     * These four views are held only here and are not passed to the parent: slot 1 is the username
     * box, slots 3 and 5 are the icons and slot 6 is the button.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Each listener wraps this binding together with a source id (mCallback25 is 1, mCallback26 is
     * 2, mCallback27 is 3), and that id is what _internalCallbackOnClick switches on; they are
     * built once and attached on the 0x200 pass.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;

    /**
     * Two-way binding for the password box: user edits are written back into viewModel.password.
     * When there is no view model or its field is null, the edit is dropped silently.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.elsatix.modernfires.reset.ResetViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // mViewModel is read on every edit, so after setViewModel the edits go to the new
            // model without re-attaching the watcher.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Setting the field notifies this binding through slot 6, which sets bit 0x40
                    // and schedules a pass that calls setText with the same text; the library's
                    // setText leaves the box alone when the text is unchanged, so no loop forms.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the confirm box into viewModel.confirmPassword, with the same silent
     * drop on null.
     */
    private androidx.databinding.InverseBindingListener etPasswordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordConfirm);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            com.elsatix.modernfires.reset.ResetViewModel viewModel = mViewModel;

            // As above, a null view model or field makes the edit a no-op.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    // The write comes back through slot 2, sets bit 0x4 and runs only the 0x304
                    // read and setText.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the username box (mboundView1) into viewModel.username.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            com.elsatix.modernfires.reset.ResetViewModel viewModel = mViewModel;
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    // The write comes back through slot 4 and bit 0x10, so only the 0x310 branch
                    // reruns.
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ResetFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 has to match the indices used in sIncludes and sViewsWithIds,
        // otherwise mapBindings cannot place every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives slots 2 and 4 (the two password boxes), 10, 9 and 8 (the rows found by
     * id), 0 (the root) and 7 (the title bar), in the order its constructor expects; the remaining
     * tagged slots 1, 3, 5 and 6 are kept in this class.
     */
    private ResetFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, ids 0 to 7, which is the range handled
        // by onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[7]
            );
        // Clearing the layout's binding tags keeps them from being read as binding tags again
        // later.
        this.etPassword.setTag(null);
        this.etPasswordConfirm.setTag(null);
        // Every tagged slot has to be cast to the type its layout element really has, or
        // construction fails with a ClassCastException.
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.reset.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        // Marks every binding dirty, so the first executeBindings also installs the watchers and
        // click listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits instead of adding to them; nothing is lost, because 0x200 alone
     * makes every value branch and the listener setup run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x200 and not every bit. The value-reading branches still run,
                // because each of their masks includes 0x200.
                mDirtyFlags = 0x200L;
        }
            // The included title bar has its own dirty state and is invalidated separately.
            toolbar.invalidateAll();
        // Schedules a pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // The lock pairs with the writers in onFieldChange, setViewModel and
                // executeBindings, so a half-updated value is never read.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
            // The state counts as pending when either this binding or the included title bar has
            // unapplied changes.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the viewModel variable. Any other id is ignored and reported as not
        // set.
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.reset.ResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // A false return tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.modernfires.reset.ResetViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is included in every value mask, so a new view model re-reads and
            // re-registers all of its fields.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 3 changed; this is separate from the
        // rebind of its own views.
        notifyPropertyChanged(3);
        // Scheduling goes through the parent's requestRebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings defer and run their passes under the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Each slot maps to
     * one dirty bit, 1 << localFieldId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each cast relies on
        // that slot always holding the type listed here. The result is true only when a bit was
        // set, which asks for a rebind; an id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPasswordStateIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordStateIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // fieldId 0 means the whole observable changed. Only that case marks the bit and asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which mask 0x3fd leaves out, so a title-bar change leads to a pass
     * that only reaches executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which is read and pushed to the confirm box under mask 0x304.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which drives the second icon under mask 0x308.
     */
    private boolean onChangeViewModelConfirmPasswordStateIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelConfirmPasswordStateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which drives the username box under mask 0x310.
     */
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which drives isInputHide on the confirm box under mask 0x320.
     */
    private boolean onChangeViewModelConfirmPasswordVisible(androidx.databinding.ObservableBoolean ViewModelConfirmPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which drives the password box text under mask 0x340.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which drives the first icon under mask 0x380.
     */
    private boolean onChangeViewModelPasswordStateIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPasswordStateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A change that arrives during this pass sets
     * fresh bits and triggers another pass, so it is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is taken once, so every branch in this pass reads from the same model
        // even if setViewModel runs in the middle of the pass.
        com.elsatix.modernfires.reset.ResetViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its fields is
        // null: all three boxes get null text, both icons a null drawable, and isInputHide gets
        // false.
        boolean viewModelPasswordVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        android.graphics.drawable.Drawable viewModelConfirmPasswordStateIconGet = null;
        java.lang.String viewModelUsernameGet = null;
        android.graphics.drawable.Drawable viewModelPasswordStateIconGet = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPasswordStateIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        boolean viewModelConfirmPasswordVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelConfirmPasswordStateIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableBoolean viewModelConfirmPasswordVisible = null;

        // 0x3fd is every bit except 0x2, the toolbar bit. A toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Worked mask: 0x301 = passwordVisible (0x1) | viewModel (0x100) | initial (0x200).
            // Each mask below follows the same pattern.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.isPasswordVisible();
                    }
                    // Registration also runs with null, which drops the listener on a field the
                    // old view model held.
                    updateRegistration(0, viewModelPasswordVisible);


                    // get() is called only on a field that exists, so a missing field leaves the
                    // default in place.
                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                    }
            }
            // For example, typing in the confirm box sets 0x4, and 0x4 & 0x304 is non-zero, so
            // only this read and the matching setText run while the other six fields stay
            // untouched.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Slot 2 must match case 2 of onFieldChange, or the cast there fails.
                    updateRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordStateIcon
                        viewModelConfirmPasswordStateIcon = viewModel.getConfirmPasswordStateIcon();
                    }
                    updateRegistration(3, viewModelConfirmPasswordStateIcon);


                    if (viewModelConfirmPasswordStateIcon != null) {
                        // read viewModel.confirmPasswordStateIcon.get()
                        viewModelConfirmPasswordStateIconGet = viewModelConfirmPasswordStateIcon.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateRegistration(4, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordVisible
                        viewModelConfirmPasswordVisible = viewModel.isConfirmPasswordVisible();
                    }
                    updateRegistration(5, viewModelConfirmPasswordVisible);


                    if (viewModelConfirmPasswordVisible != null) {
                        // read viewModel.confirmPasswordVisible.get()
                        viewModelConfirmPasswordVisibleGet = viewModelConfirmPasswordVisible.get();
                    }
            }
            // After setViewModel(null), the flags are 0x100, so every branch runs, all seven
            // registrations drop to null and the views are reset to the defaults.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordStateIcon
                        viewModelPasswordStateIcon = viewModel.getPasswordStateIcon();
                    }
                    updateRegistration(7, viewModelPasswordStateIcon);


                    if (viewModelPasswordStateIcon != null) {
                        // read viewModel.passwordStateIcon.get()
                        viewModelPasswordStateIconGet = viewModelPasswordStateIcon.get();
                    }
            }
        }
        // Each view update uses the same mask as its read, so a value is only pushed when it was
        // freshly read in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            // The password box gets its visibility setting from the view model's passwordVisible
            // value.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.isInputHide(this.etPassword, viewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Text watchers and click listeners are attached only on a full invalidation, not on each
        // value change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse listener is given; the three null callbacks mean no other text
            // events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // These wirings fix the routing: icon slot 3 sends source id 1, icon slot 5 sends 2
            // and the button sends 3.
            this.mboundView3.setOnClickListener(mCallback25);
            this.mboundView5.setOnClickListener(mCallback26);
            this.mboundView6.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.isInputHide(this.etPasswordConfirm, viewModelConfirmPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordConfirm, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The first icon (slot 3) shows passwordStateIcon, and a null drawable clears it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelPasswordStateIconGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelConfirmPasswordStateIconGet);
        }
        // The included title bar gets its pending bindings applied at the end of every pass.
        executeBindingsOn(toolbar);
    }
    /**
     * Routes clicks from the listeners made in the constructor: 3 is the button, 1 and 2 are the
     * two eye icons. A click does nothing while no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.elsatix.modernfires.reset.ResetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only ids 1, 2 and 3 are handled, so any other id does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.notifyPassword()
                    viewModel.notifyPassword();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.changePasswordVisibility()
                    viewModel.changePasswordVisibility();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.changeConfirmPasswordVisibility()
                    viewModel.changeConfirmPasswordVisibility();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel.confirmPasswordStateIcon
        flag 4 (0x10L): viewModel.username
        flag 5 (0x20L): viewModel.confirmPasswordVisible
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel.passwordStateIcon
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
