/*
 * Keeps the register_fragment views and a RegisterViewModel in two-way sync. Each observable field
 * of the model owns one registration slot and one dirty bit in mDirtyFlags. A field change, a new
 * model from setViewModel or a call to invalidateAll sets bits and requests a rebind.
 * executeBindings later copies and clears the bits, re-reads only the fields whose masks match and
 * writes only the matching views. Text typed into the three EditTexts flows back to the model
 * through the inverse listeners, and clicks on the two icons and the button reach the model
 * through _internalCallbackOnClick; after construction mDirtyFlags changes only under the lock on
 * this binding.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegisterFragBindingImpl extends RegisterFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    /**
     * Built once in the static block and shared by every instance, since it depends only on the
     * layout and not on any view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 11 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The title bar is included at root slot 0 and bound to index 7 in the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.elsatix.modernfires.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids are only looked up by view id and land at indices 8 to 10; they receive no
        // data binding.
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_user, 8);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_password, 9);
        sViewsWithIds.put(com.elsatix.modernfires.R.id.ll_confirm_password, 10);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * mboundView1 is the username field, mboundView3 and mboundView5 show the password and
     * confirm-password state icons, and mboundView6 is the register button. They are held only in
     * this class, since the base class exposes none of them.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * All three listeners are created once in the constructor, with source ids 3, 2 and 1.
     * executeBindings attaches 43 to mboundView6, 42 to mboundView5 and 41 to mboundView3, and
     * every click lands in _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on etPassword, so it fires on
        // each edit after the first full binding pass and copies the current text, as a String,
        // into the model.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getPassword()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordGet = null;
            // viewModel
            com.elsatix.modernfires.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or with a null field, the edited text is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordGet = viewModel.getPassword();
                if (viewModelPasswordGet != null) {
                    // viewModel.getPassword().set(((java.lang.String) callbackArg_0))
                    viewModelPasswordGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow for etPasswordConfirm into getConfirmPassword(). With no model or a null field,
     * the typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener etPasswordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getConfirmPassword()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordConfirm);
            // localize variables for thread safety
            // viewModel.getConfirmPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordGet = null;
            // viewModel
            com.elsatix.modernfires.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPasswordGet = viewModel.getConfirmPassword();
                if (viewModelConfirmPasswordGet != null) {
                    // viewModel.getConfirmPassword().set(((java.lang.String) callbackArg_0))
                    viewModelConfirmPasswordGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow for the username field mboundView1 into getUsername(). Setting that field also
     * sets dirty bit 0x10 through onFieldChange, so the next pass runs setText on mboundView1 with
     * the string just typed.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getUsername()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.getUsername()
            androidx.databinding.ObservableField<java.lang.String> viewModelUsernameGet = null;
            // viewModel
            com.elsatix.modernfires.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsernameGet = viewModel.getUsername();
                if (viewModelUsernameGet != null) {
                    // viewModel.getUsername().set(((java.lang.String) callbackArg_0))
                    viewModelUsernameGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts as all bits set, so a pending state is reported before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates the layout's views once. mapBindings walks the tree under root and fills the slot
     * array from view tags, sIncludes and sViewsWithIds. The private constructor then casts each
     * slot to its view type.
     */
    public RegisterFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total binding slot count: indices 0 to 6 are tagged views, 7 is the included
        // title bar, and 8 to 10 are the id-only layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes its views in its own parameter order: bindings[2] is etPassword,
     * [4] etPasswordConfirm, [10], [9] and [8] the three rows, [0] the root and [7] the title bar.
     */
    private RegisterFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, 0 to 7, matched by onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[7]
            );
        // Tags are cleared after mapping so the layout tags that were used to find these views are
        // not left on them.
        this.etPassword.setTag(null);
        this.etPasswordConfirm.setTag(null);
        // Slots 1, 3, 5 and 6 are kept only here. Each cast throws ClassCastException if the view
        // type at that slot in the layout differs.
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.register.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback43 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        // Only marks everything dirty and schedules a pass. The views receive the model's values
        // when that pass runs, not in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is used: 0x200 alone already selects every branch in
                // executeBindings, because each branch mask includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        // Schedules a binding pass rather than running executeBindings inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported either from this binding's flags or from the included
            // toolbar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so the lock is never held while calling
        // into the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.register.RegisterViewModel) variable);
        }
        else {
            // Any other id returns false and the value is ignored, so the caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elsatix.modernfires.register.RegisterViewModel ViewModel) {
        // The field is written before the flag is set under the lock, so any pass that sees bit
        // 0x100 reads the new model afterwards.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the view model as replaced, which forces every field branch to
            // re-read from the new instance.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own viewModel property, id 3, the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the included title bar, so both bindings observe with the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot 1 is the
        // toolbar, which is registered by the base class as a contained binding.
        switch (localFieldId) {
            // The slot numbers must match those passed to updateRegistration in executeBindings.
            // Slot 0 is passwordVisible, 2 is confirmPassword, 3 is confirmPasswordStateIcon, 4 is
            // username, 5 is confirmPasswordVisible, 6 is password and 7 is passwordStateIcon.
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPasswordStateIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordStateIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        // An unknown slot returns false and leaves the dirty flags untouched.
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id is ignored and returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside mask 0x3fd, and no view-update branch tests it. It only keeps
     * hasPendingBindings true until the next pass, which ends with executeBindingsOn(toolbar).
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
     * Bit 0x4 reruns only the 0x304 branches, which re-read confirmPassword and set
     * etPasswordConfirm's text.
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
     * Bit 0x8 reruns only the 0x308 branches, which re-read the confirm-password state icon and
     * set it on mboundView5.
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
     * Bit 0x10 reruns only the 0x310 branches, which re-read username and set mboundView1's text.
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
     * Bit 0x20 reruns only the 0x320 branches, which re-read confirmPasswordVisible and pass it to
     * isInputHide for etPasswordConfirm.
     */
    private boolean onChangeViewModelConfirmPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the 0x340 branches, which re-read password and set etPassword's text.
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
     * Bit 0x80 reruns only the 0x380 branches, which re-read the password state icon and set it on
     * mboundView3.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view work, so a change that
        // arrives during binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false and changes only when its branch runs. With no model
        // or a null field, the Strings and Drawables stay null and the booleans stay false.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordVisible = null;
        boolean safeUnboxViewModelPasswordVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelConfirmPasswordStateIcon = null;
        android.graphics.drawable.Drawable viewModelConfirmPasswordStateIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelConfirmPasswordVisible = null;
        boolean safeUnboxViewModelConfirmPasswordVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPasswordStateIcon = null;
        android.graphics.drawable.Drawable viewModelPasswordStateIconGet = null;
        // mViewModel is read once, so every branch in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.elsatix.modernfires.register.RegisterViewModel viewModel = mViewModel;

        // Mask 0x3fd covers every flag except 0x2 (toolbar), so a toolbar-only change skips all
        // view model reads and only reaches executeBindingsOn(toolbar) at the end.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each sub-mask pairs one field flag with 0x100 (view model replaced) and 0x200 (full
            // rebind), e.g. 0x301 = 0x1 | 0x100 | 0x200, so a new view model re-reads every field.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPasswordVisible()
                        viewModelPasswordVisible = viewModel.isPasswordVisible();
                    }
                    // Registration runs even when the field is null, so a listener left on a field
                    // from a previous view model is replaced and its later changes no longer dirty
                    // this binding.
                    updateRegistration(0, viewModelPasswordVisible);


                    // read viewModel.isPasswordVisible().get()
                    safeUnboxViewModelPasswordVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : null);
            }
            // Example: a confirm-password edit sets only 0x4. 0x4 & 0x304 is nonzero, so this
            // branch runs, while 0x4 & 0x301 is zero, so passwordVisible is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getConfirmPassword()
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.getConfirmPassword().get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getConfirmPasswordStateIcon()
                        viewModelConfirmPasswordStateIcon = viewModel.getConfirmPasswordStateIcon();
                    }
                    updateRegistration(3, viewModelConfirmPasswordStateIcon);


                    if (viewModelConfirmPasswordStateIcon != null) {
                        // read viewModel.getConfirmPasswordStateIcon().get()
                        viewModelConfirmPasswordStateIconGet = viewModelConfirmPasswordStateIcon.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getUsername()
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateRegistration(4, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.getUsername().get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isConfirmPasswordVisible()
                        viewModelConfirmPasswordVisible = viewModel.isConfirmPasswordVisible();
                    }
                    updateRegistration(5, viewModelConfirmPasswordVisible);


                    // read viewModel.isConfirmPasswordVisible().get()
                    safeUnboxViewModelConfirmPasswordVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmPasswordVisible != null ? viewModelConfirmPasswordVisible.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPasswordStateIcon()
                        viewModelPasswordStateIcon = viewModel.getPasswordStateIcon();
                    }
                    updateRegistration(7, viewModelPasswordStateIcon);


                    if (viewModelPasswordStateIcon != null) {
                        // read viewModel.getPasswordStateIcon().get()
                        viewModelPasswordStateIconGet = viewModelPasswordStateIcon.get();
                    }
            }
        }
        // Each view update below is gated by the same mask as the read branch that fills its
        // value. A local left at its default because its branch was skipped is therefore never
        // written to a view.
        if ((dirtyFlags & 0x301L) != 0) {

            // A missing model or null field reaches the adapter as false, since safeUnbox turns a
            // null Boolean into false.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.isInputHide(this.etPassword, safeUnboxViewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Setting text from the model fires the inverse listener, which writes the same string
            // back into the field; the text adapter is expected to skip an unchanged value so this
            // does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Flag 0x200 is set only by invalidateAll, which the constructor calls, so text watchers
        // and click listeners are attached once per full rebind rather than on every field change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each watcher gets only its inverse listener, with the before, on and after text
            // callbacks passed as null. Edits in the three fields reach the model only through the
            // listeners declared above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordConfirmandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback41);
            this.mboundView5.setOnClickListener(mCallback42);
            this.mboundView6.setOnClickListener(mCallback43);
        }
        // The same null-to-false rule applies here: a missing model or field hides nothing and
        // passes false.
        if ((dirtyFlags & 0x320L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.isInputHide(this.etPasswordConfirm, safeUnboxViewModelConfirmPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null String from a missing model or field is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordConfirm, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null Drawable from a missing model or field clears the icon on mboundView3.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelPasswordStateIconGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelConfirmPasswordStateIconGet);
        }
        // The included title bar binding is executed last, after this layout's own views are
        // updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.elsatix.modernfires.register.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Each click reaches the view model only when one is set; with none, the click does
        // nothing.
        switch(sourceId) {
            // Source id 3 comes from mCallback43 on mboundView6 and calls register().
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.register();
                }
                break;
            }
            // Source id 2 comes from mCallback42 on mboundView5 and toggles confirm-password
            // visibility.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changeConfirmPasswordVisibility();
                }
                break;
            }
            // Source id 1 comes from mCallback41 on mboundView3 and toggles password visibility.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changePasswordVisibility();
                }
                break;
            }
        }
    }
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
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
