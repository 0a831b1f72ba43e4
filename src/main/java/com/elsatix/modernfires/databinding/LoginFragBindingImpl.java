/*
 * Connects the login layout to a LoginViewModel in both directions. The constructor maps views
 * into 17 slots, creates six click callbacks and marks everything dirty. executeBindings then
 * reads the model's four observable fields, registers them for change notification and pushes
 * their values into the views. A field change comes back through onFieldChange, sets a bit and
 * leads to another pass. Text typed into the two EditTexts flows the other way through the inverse
 * listeners into phone and password. Clicks reach _internalCallbackOnClick with a source id and
 * call the matching model method, and every dirty bit update is made under the instance lock.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.R;

/**
 * Binding for the login screen. It maps two-way text fields and six click callbacks onto a
 * LoginViewModel, and it tracks pending work in mDirtyFlags.
 */
public class LoginFragBindingImpl extends LoginFragBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    /**
     * The login layout has no include tags, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. Each one gets a fixed slot from 9 to 16
        // in the bindings array, after the bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the guideline's id maps to slot 16, which the private constructor casts
        // from bindings[16].
        sViewsWithIds.put(R.id.img_title_login, 9);
        sViewsWithIds.put(R.id.lr_username, 10);
        sViewsWithIds.put(R.id.line_username, 11);
        sViewsWithIds.put(R.id.lr_password, 12);
        sViewsWithIds.put(R.id.line_password, 13);
        sViewsWithIds.put(R.id.v_line_instruction, 14);
        sViewsWithIds.put(R.id.v_line_privacy, 15);
        sViewsWithIds.put(R.id.guideline, 16);
    }
    // views
    @NonNull
    private final android.widget.ImageView boundView3;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener editLoginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password field's text back into viewModel.password. If the view model or its
        // field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLoginPassword);
            // viewModel
            com.elsatix.modernfires.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getPassword returns the ObservableField holder, not its text. That holder may be
                // null, which the next check handles.
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field notifies its observers. If it is registered on slot 2,
                    // onChangeViewModelPassword then sets bit 0x4, and a later pass sends the
                    // value back to editLoginPassword through setText.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This mirrors the password listener for editLoginPhone and viewModel.phone, whose field is
     * registered on slot 0.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener editLoginPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phone field's text back into viewModel.phone. If either the view model or the
        // field is null, the edit is lost.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editLoginPhone);
            // viewModel
            com.elsatix.modernfires.login.LoginViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The whole ObservableField is fetched here, and its current value is replaced
                // below rather than the holder itself.
                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // If the field is registered, this set reaches onChangeViewModelPhone and sets
                    // bit 0x1.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 17 is the total number of binding slots: 9 bound views plus the 8 id-only views above.
     */
    public LoginFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array from the view tree. It uses the bound views' tags
        // for slots 0 to 8 and sViewsWithIds for slots 9 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects. For example, bindings[1]
     * becomes editLoginPhone and bindings[2] becomes editLoginPassword, so these indices must stay
     * in step with the layout's tags.
     */
    private LoginFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding watches: phone, isPasswordVisible,
        // password and passwordStateIcon. They use local ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Clearing each bound view's tag removes the layout's binding marker once the view has
        // been mapped.
        this.btnLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.btnRetakePassword.setTag(null);
        this.editLoginPassword.setTag(null);
        this.editLoginPhone.setTag(null);
        this.login.setTag(null);
        // boundView3 is held only in this class because only the binding logic uses it: it shows
        // the password state icon and receives the visibility-toggle click.
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.tvInstruction.setTag(null);
        this.tvPrivacy.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup of the binding from
        // that view finds this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. Each id
        // must stay paired with the view it is wired to in executeBindings.
        mCallback21 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 5);
        // mCallback16 carries id 1 and is attached to boundView3, where it toggles password
        // visibility.
        mCallback16 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        // The very first bind needs every flag set. invalidateAll sets only 0x20, but mDirtyFlags
        // already starts as all ones.
        invalidateAll();
    }

    /**
     * 0x20 is also part of all four field masks, so the pass scheduled here rereads every field as
     * well as rewiring the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks the one-time wiring of listeners and text watchers. It replaces any
                // pending bits, and it is not a superset of them.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means there is an observable change or a setup step that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers that do not know the concrete type use this to set a variable by id. Passing an
     * object that is not a LoginViewModel with id 3 fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 3 is the generated variable id for viewModel. Any other id is refused so the caller
        // can try another binding.
        if (3 == variableId) {
            setViewModel((com.elsatix.modernfires.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elsatix.modernfires.login.LoginViewModel ViewModel) {
        // Only the dirty bit update is under the lock. The reference is stored first, so the pass
        // that sees bit 0x10 reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is the viewModel bit. It is part of every field mask below (0x31, 0x32, 0x34,
            // 0x38), so a new view model refetches all four fields.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(3) tells this binding's property listeners that viewModel changed.
        // requestRebind then schedules the pass that reads the new model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returning true makes the parent schedule a rebind. An unknown slot returns false, and
     * nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration in executeBindings.
        // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordStateIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * For example, calling phone.set on the model notifies with fieldId 0. That sets bit 0x1, so
     * the next pass rereads phone and calls setText on editLoginPhone.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and does
        // not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reread isPasswordVisible and call isInputHide on the password
     * field.
     */
    private boolean onChangeViewModelIsPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass reread password and set it into editLoginPassword.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass reread passwordStateIcon and put the drawable on boundView3.
     */
    private boolean onChangeViewModelPasswordStateIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPasswordStateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The work runs in two phases. All field reads for the set masks go into locals first, and the
     * views are updated afterward, so every view update in one pass uses values read in that same
     * pass.
     */
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while
        // binding is in progress sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        boolean viewModelIsPasswordVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPasswordVisible = null;
        android.graphics.drawable.Drawable viewModelPasswordStateIconGet = null;
        // mViewModel is read once, so all four field reads in this pass see the same model.
        com.elsatix.modernfires.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPasswordStateIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x3f is every bit. If all are clear, nothing in the view model is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the phone change bit (0x1) plus the viewModel bit (0x10) plus the setup bit
            // (0x20). The same pattern applies to 0x32, 0x34 and 0x38 below.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.phone
                    viewModelPhone = null;
                // With a null view model the holder stays null. Registering null below stops
                // watching the old field, and the views then receive null text, false, or a null
                // drawable.
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // This registers the field on slot 0 so its changes reach onFieldChange. Passing
                // null drops any earlier registration.
                updateRegistration(0, viewModelPhone);


                // A registered field whose value is null leaves viewModelPhoneGet null, and that
                // null is what setText receives below.
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isPasswordVisible
                    viewModelIsPasswordVisible = null;
                if (viewModel != null) {
                    // read viewModel.isPasswordVisible
                    viewModelIsPasswordVisible = viewModel.isPasswordVisible();
                }
                // Slot 1 must match case 1 in onFieldChange. Each slot number used in
                // updateRegistration is the localFieldId that dispatch receives.
                updateRegistration(1, viewModelIsPasswordVisible);


                if (viewModelIsPasswordVisible != null) {
                    // read viewModel.isPasswordVisible.get()
                    viewModelIsPasswordVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPasswordVisible.get());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.password
                    viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.passwordStateIcon
                    viewModelPasswordStateIcon = null;
                if (viewModel != null) {
                    // read viewModel.passwordStateIcon
                    viewModelPasswordStateIcon = viewModel.getPasswordStateIcon();
                }
                // Slot 3 pairs with onChangeViewModelPasswordStateIcon, which sets bit 0x8.
                updateRegistration(3, viewModelPasswordStateIcon);


                if (viewModelPasswordStateIcon != null) {
                    // read viewModel.passwordStateIcon.get()
                    viewModelPasswordStateIconGet = viewModelPasswordStateIcon.get();
                }
            }
        }
        // This block runs only on setup passes. Listeners are not reattached when the view model
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // Click ids are 2 for login, 4 for register, 3 for retake password, 1 for the password
            // icon, 5 for instruction and 6 for privacy.
            this.btnLogin.setOnClickListener(mCallback17);
            this.btnRegister.setOnClickListener(mCallback19);
            this.btnRetakePassword.setOnClickListener(mCallback18);
            // The text watcher feeds field edits back through the inverse listeners above, which
            // write into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLoginPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editLoginPhoneandroidTextAttrChanged);
            this.boundView3.setOnClickListener(mCallback16);
            this.tvInstruction.setOnClickListener(mCallback20);
            this.tvPrivacy.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The setup block above runs first in the same pass, so the text watcher is already
            // attached when this setText changes the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLoginPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // isInputHide receives the unboxed flag, which is false when there is no view model or
            // no field.
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.isInputHide(this.editLoginPassword, viewModelIsPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Phone text comes from the 0x31 read above and is null if the view model or its phone
            // field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLoginPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null drawable here clears the image on boundView3.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boundView3, viewModelPasswordStateIconGet);
        }
    }
    // click callbacks, one per source id
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback17;
    /**
     * Each callback is assigned once in the private constructor with a fixed source id. For
     * example, mCallback21 carries 6 and is attached to tvPrivacy.
     */
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback21;
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback19;
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback20;
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback16;
    private final com.elsatix.modernfires.generated.callback.OnClickListener mCallback18;
    /**
     * Dispatches clicks by sourceId. If the view model is null when the click happens, every
     * action does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.elsatix.modernfires.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A source id with no matching case falls through the switch and does nothing.
        switch(sourceId) {
            // Case 1 comes from boundView3, the password state icon.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.changePasswordVisibility()
                    viewModel.changePasswordVisibility();
                }
                break;
            }
            // Case 6 comes from tvPrivacy.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.privacy()
                    viewModel.privacy();
                }
                break;
            }
            // Case 4 comes from btnRegister.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.register()
                    viewModel.register();
                }
                break;
            }
            // Case 5 comes from tvInstruction.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.instruction()
                    viewModel.instruction();
                }
                break;
            }
            // Case 2 comes from btnLogin. The inverse listeners write typed text into the model as
            // each edit happens, so phone and password hold the field contents by the time this
            // runs.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.login()
                    viewModel.login();
                }
                break;
            }
            // Case 3 comes from btnRetakePassword.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.retakePassword()
                    viewModel.retakePassword();
                }
                break;
            }
        }
    }
}
