/*
 * Concrete link-screen binding that two-way binds the password EditText to the view model's
 * observable password field. Data goes out in executeBindings, which reads viewModel.password and
 * writes it to the EditText. It comes back through the inverse listener, which copies the typed
 * text into the same ObservableField. Observer slot 1 is re-pointed on every pass that touches the
 * view model. The order is setViewModel, then requestRebind, then executeBindings registering and
 * reading the field. All dirty bits live in one long guarded by this object's monitor, and every
 * step is also forwarded to the included title bar.
 */
package com.elsatix.modernfires.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elsatix.modernfires.R;
import com.elsatix.modernfires.link.LinkViewModel;

/**
 * Dirty bits: 0b1 toolbar, 0b10 password field, 0b100 view model, 0b1000 full rebind. Bindings
 * slots are 0 root, 1 password, 2 toolbar, and 3 to 8 the id views.
 */
public class LinkFragBindingImpl extends LinkFragBinding {

  /**
   * Shared by every instance and built once, like sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // Nine slots, matching the nine entries in the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The title_bar include on root slot 0 fills bindings[2].
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {2},
        new int[] {R.layout.title_bar});
    // The EditText is not listed. It lands in slot 1 through the binding tag that the constructor
    // later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_ling_msg, 3);
    sViewsWithIds.put(R.id.tv_ssid_title, 4);
    sViewsWithIds.put(R.id.tv_ssid, 5);
    sViewsWithIds.put(R.id.linearLayout, 6);
    sViewsWithIds.put(R.id.cb_wifi_pwd, 7);
    sViewsWithIds.put(R.id.btn_link, 8);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener etWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change once the full rebind has attached the watcher. With a null view
    // model or a null password field, the typed text is dropped.
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      //         is viewModel.password.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etWifiPassword);
      // localize variables for thread safety
      // viewModel.password
      androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;
      // viewModel
      LinkViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        // Read from mViewModel each time, so after a swap the text goes to the new model.
        viewModelPassword = viewModel.getPassword();

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {




          // Setting the field notifies the observer in slot 1. onChangeViewModelPassword then sets
          // 0b10 and a rebind follows that writes the text back into the EditText.
          viewModelPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts at all ones so a binding is due before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LinkFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills nine slots from the tree: views tagged for binding and the include by
    // their tags, the other views by the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LinkFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, numbered 0 for toolbar and 1 for password, as used in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[8]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.elsatix.modernfires.databinding.TitleBarBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags mapBindings used to find these views, so later lookups do not mistake them
    // for binding markers.
    this.etWifiPassword.setTag(null);
    // link is the root ConstraintLayout. Like the EditText, it carried a mapping tag.
    this.link.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set. executeBindings treats it as covering every expression,
      // because the 0b1110 masks include it.
      mDirtyFlags = 0b1000L;
    }
    // The toolbar keeps its own dirty bits, so it must be invalidated separately for a full rebind
    // to refresh it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the lock because setters and field callbacks may run on other
      // threads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The cast on the next branch throws ClassCastException if id 3 carries anything other than a
    // LinkViewModel.
    boolean variableSet = true;
    // 3 is the variable id this binding also passes to notifyPropertyChanged. Any other id is
    // reported as not set.
    if (3 == variableId) {
      setViewModel((LinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LinkViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets the view-model bit so the next executeBindings rereads the password field.
      mDirtyFlags |= 0b100L;
    }
    // Notifies listeners registered on this binding for property id 3.
    notifyPropertyChanged(3);
    // Schedules executeBindings. Several setter calls before that pass runs are handled in one
    // pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the toolbar binding. Slot 1 is the password ObservableField registered in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.elsatix.modernfires.databinding.TitleBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.elsatix.modernfires.databinding.TitleBarBinding Toolbar, int fieldId) {
    // Bit 0b1 lies outside the 0b1110 mask, so a toolbar change only reaches
    // executeBindingsOn(toolbar) and leaves the password untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
    // Example: password.set("abc") arrives here with fieldId 0 and sets 0b10. In the next pass
    // 0b10 & 0b1110 is non-zero, so the text is read again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0b10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared together under the lock, so a change that arrives during
    // binding sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet = null;
    // A local copy, so a setViewModel call during the pass cannot swap the model halfway through.
    // The new model's bit is then handled in the next pass.
    com.elsatix.modernfires.link.LinkViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

    // Example: a toolbar-only change leaves dirtyFlags at 0b1. Since 0b1 & 0b1110 is 0, the
    // password is neither read nor registered again.
    if ((dirtyFlags & 0b1110L) != 0) {



        if (viewModel != null) {
          // read viewModel.password
          viewModelPassword = viewModel.getPassword();
        }
        // Always re-registers slot 1, including with null, so a replaced or removed password field
        // stops triggering rebinds.
        updateRegistration(1, viewModelPassword);


        // A null field leaves the text null. Because the field is an ObservableField, get()
        // returns its current value.
        if (viewModelPassword != null) {
          // read viewModel.password.get()
          androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet = viewModelPassword.get();
        }
    }
    // A null view model or field passes null text to the EditText.
    if ((dirtyFlags & 0b1110L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWifiPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordGet);
    }
    // The text watcher is attached only on a full rebind, so the listener is added once and not
    // again on each change.
    if ((dirtyFlags & 0b1000L) != 0) {

      // All three plain callbacks are null. Only the inverse listener is given, and it feeds typed
      // text back to viewModel.password.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWifiPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWifiPasswordandroidTextAttrChanged);
    }
    // The toolbar is bound last, within the same pass as this binding.
    executeBindingsOn(toolbar);
  }
}
