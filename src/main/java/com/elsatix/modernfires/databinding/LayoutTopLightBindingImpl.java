/*
 * Binds a data object of type DetailViewModel to a panel made of one seek bar and twelve circle
 * views, and sends circle clicks back to the view model. The view model's ObservableInt sets the
 * bar's progress, and twelve ObservableBooleans taken from its circle array feed circleSelected
 * for the circles. Each observable is registered in a numbered slot; when one fires, onFieldChange
 * sets a matching bit in mDirtyFlags, and executeBindings later reads only the dirty values and
 * writes only the affected views. Construction ends with invalidateAll, so the first pass reads
 * everything and attaches the click listeners, which call onClickTopLightColor with the circle's
 * number.
 */
package com.elsatix.modernfires.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsatix.modernfires.R;

/**
 * Acts as the Listener for its own twelve click callbacks: every callback built in the constructor
 * holds this binding plus a fixed source id, and a click arrives in _internalCallbackOnClick with
 * that id.
 */
public class LayoutTopLightBindingImpl extends LayoutTopLightBinding implements com.elsatix.modernfires.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout brings in no included layouts, so mapBindings creates no child
        // bindings for this one.
        sIncludes = null;
        // Views listed here have ids but no expressions; mapBindings puts each one at the slot
        // given (14 to 27) so the super constructor can expose it as a field. Slots 0 to 13 are
        // absent from this table and are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_circle_bg, 14);
        sViewsWithIds.put(R.id.v_h1, 15);
        sViewsWithIds.put(R.id.v_v1, 16);
        sViewsWithIds.put(R.id.v_v2, 17);
        sViewsWithIds.put(R.id.v_h2, 18);
        sViewsWithIds.put(R.id.v_h3, 19);
        sViewsWithIds.put(R.id.iv_brightness, 20);
        sViewsWithIds.put(R.id.tv_b0, 21);
        sViewsWithIds.put(R.id.tv_b1, 22);
        sViewsWithIds.put(R.id.tv_b2, 23);
        sViewsWithIds.put(R.id.tv_b3, 24);
        sViewsWithIds.put(R.id.tv_b4, 25);
        sViewsWithIds.put(R.id.tv_b5, 26);
        // Slot 27 is the highest index, which is why mapBindings is asked for 28 slots; a new
        // entry above 27 would need that count raised in step.
        sViewsWithIds.put(R.id.guideline5, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each listener field's name minus three gives its source id: mCallback11 is
     * built with id 8 and attached to cv8, so a click there calls onClickTopLightColor(8).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Walks the root's view tree into a 28-slot array with mapBindings and hands that array to the
     * private constructor, which casts each slot to its view type.
     */
    public LayoutTopLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutTopLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable registration slots this binding uses, 0 to 12: slot 0
        // for the brightness ObservableInt and slots 1 to 12 for the circle ObservableBooleans,
        // matching the cases of onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 13
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[1]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[10]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[11]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[12]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[2]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[3]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[4]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[5]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[6]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[7]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[8]
            , (com.elsatix.baseuimodule.circle.CircleView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (com.elsatix.baseuimodule.seekbar.VerticalSeekBar) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The circles, root and seek bar (slots 0 to 13) were found by their binding tags, so
        // those tags are cleared once mapping is done.
        this.cv1.setTag(null);
        this.cv10.setTag(null);
        this.cv11.setTag(null);
        this.cv12.setTag(null);
        this.cv2.setTag(null);
        this.cv3.setTag(null);
        this.cv4.setTag(null);
        this.cv5.setTag(null);
        this.cv6.setTag(null);
        this.cv7.setTag(null);
        this.cv8.setTag(null);
        this.cv9.setTag(null);
        // The root is not one of the typed fields passed to super, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbLight.setTag(null);
        // Records this binding on the root view, after the root's own tag was cleared just above.
        setRootTag(root);
        // listeners
        mCallback15 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 12);
        // Listeners are built once and kept in final fields; executeBindings attaches them only in
        // a pass that has bit 0x4000 set, not on every rebind.
        mCallback11 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 11);
        mCallback10 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.elsatix.modernfires.generated.callback.OnClickListener(this, 4);
        // Runs last so that every final field, the listeners included, is assigned before the
        // first executeBindings pass it schedules.
        invalidateAll();
    }

    /**
     * Marks the binding fully stale and schedules a rebind. Bit 0x4000 is part of every mask in
     * executeBindings, so the next pass re-reads the view model, re-registers all 13 observables,
     * rewrites every view and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any bits already pending; nothing is lost
                // because 0x4000 alone already selects every block.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which is from the moment a change is recorded until
     * executeBindings clears the bits; there are no included bindings to ask as well.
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

    /**
     * Setter by variable id; it returns true only for id 3, which lets a caller tell whether this
     * layout declares the variable it is setting.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // A value that is neither null nor a DetailViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.elsatix.modernfires.detail.DetailViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2000, which every mask in executeBindings includes
     * except the listener block. The next pass therefore re-reads brightness and all twelve
     * circles from the new model but leaves the listeners alone, since they look up mViewModel at
     * click time.
     */
    @Override
    public void setViewModel(@Nullable com.elsatix.modernfires.detail.DetailViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once per
        // pass, so a single pass works against one view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that property 3, the viewModel variable, has changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings; the base class merges such requests, so several setter calls
        // before the next pass lead to one rebind.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration fires; localFieldId is the
     * slot number it was registered under, and the result tells the base class whether a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopLightOrCarbonBrightness((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCircleArray3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCircleArray7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCircleArray11((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCircleArray2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCircleArray6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCircleArray10((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCircleArray1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCircleArray5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCircleArray9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCircleArray0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelCircleArray4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelCircleArray8((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelTopLightOrCarbonBrightness(androidx.databinding.ObservableInt ViewModelTopLightOrCarbonBrightness, int fieldId) {
        // Slot 0: a whole-object change of the brightness observable sets bit 0x1, which among the
        // inner blocks and writes feeds only the seek-bar ones (mask 0x6001).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule executeBindings.
            return true;
        }
        // Any other field id changes nothing and asks for no rebind.
        return false;
    }
    /**
     * Slot 1 watches circleArray[3] and sets 0x2. Slots and bits do not follow array order, so
     * this pairing must stay in step with the updateRegistration calls and masks in
     * executeBindings. Example: when that boolean flips, only the 0x6002 blocks run and only cv4
     * is rewritten.
     */
    private boolean onChangeViewModelCircleArray3(androidx.databinding.ObservableBoolean ViewModelCircleArray3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches circleArray[7] with bit 0x4, and that bit rewrites cv8.
     */
    private boolean onChangeViewModelCircleArray7(androidx.databinding.ObservableBoolean ViewModelCircleArray7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches circleArray[11] with bit 0x8, and that bit rewrites cv12.
     */
    private boolean onChangeViewModelCircleArray11(androidx.databinding.ObservableBoolean ViewModelCircleArray11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches circleArray[2] with bit 0x10, and that bit rewrites cv3.
     */
    private boolean onChangeViewModelCircleArray2(androidx.databinding.ObservableBoolean ViewModelCircleArray2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches circleArray[6] with bit 0x20, and that bit rewrites cv7.
     */
    private boolean onChangeViewModelCircleArray6(androidx.databinding.ObservableBoolean ViewModelCircleArray6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches circleArray[10] with bit 0x40, and that bit rewrites cv11.
     */
    private boolean onChangeViewModelCircleArray10(androidx.databinding.ObservableBoolean ViewModelCircleArray10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches circleArray[1] with bit 0x80, and that bit rewrites cv2.
     */
    private boolean onChangeViewModelCircleArray1(androidx.databinding.ObservableBoolean ViewModelCircleArray1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches circleArray[5] with bit 0x100, and that bit rewrites cv6.
     */
    private boolean onChangeViewModelCircleArray5(androidx.databinding.ObservableBoolean ViewModelCircleArray5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches circleArray[9] with bit 0x200, and that bit rewrites cv10.
     */
    private boolean onChangeViewModelCircleArray9(androidx.databinding.ObservableBoolean ViewModelCircleArray9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 watches circleArray[0] with bit 0x400, and that bit rewrites cv1.
     */
    private boolean onChangeViewModelCircleArray0(androidx.databinding.ObservableBoolean ViewModelCircleArray0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches circleArray[4] with bit 0x800, and that bit rewrites cv5.
     */
    private boolean onChangeViewModelCircleArray4(androidx.databinding.ObservableBoolean ViewModelCircleArray4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 watches circleArray[8] with bit 0x1000, the highest value bit, and that bit rewrites
     * cv9.
     */
    private boolean onChangeViewModelCircleArray8(androidx.databinding.ObservableBoolean ViewModelCircleArray8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first reads the dirty values from the view model
     * into locals, then writes only the views whose bits are set. Example: after setViewModel
     * alone the bits are 0x2000, so brightness and all twelve circles are read and written but the
     * 0x4000 listener block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that lands while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: progress 0 and every
        // circle false.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightOrCarbonBrightness = 0;
        androidx.databinding.ObservableInt viewModelTopLightOrCarbonBrightness = null;
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean[] circleArrayArray = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray0 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray1 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray2 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray3 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray4 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray5 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray6 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray7 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray8 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray9 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray10 = null;
        androidx.databinding.ObservableBoolean viewModelCircleArray11 = null;
        boolean viewModelCircleArray0Boolean = false;
        boolean viewModelCircleArray1Boolean = false;
        boolean viewModelCircleArray2Boolean = false;
        boolean viewModelCircleArray3Boolean = false;
        boolean viewModelCircleArray4Boolean = false;
        boolean viewModelCircleArray5Boolean = false;
        boolean viewModelCircleArray6Boolean = false;
        boolean viewModelCircleArray7Boolean = false;
        boolean viewModelCircleArray8Boolean = false;
        boolean viewModelCircleArray9Boolean = false;
        boolean viewModelCircleArray10Boolean = false;
        boolean viewModelCircleArray11Boolean = false;

        // 0x7fff covers all fifteen bits; with none set, nothing is read, and every write below is
        // skipped too because each write mask lies inside it.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Brightness is read when its own bit, the view-model bit or the full-invalidation bit
            // is set.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topLightOrCarbonBrightness
                        viewModelTopLightOrCarbonBrightness = viewModel.getTopLightOrCarbonBrightness();
                    }
                    // Registers the current ObservableInt in slot 0 in place of any earlier one;
                    // with a null view model the slot is emptied, so changes to an old model's
                    // observable stop reaching this binding.
                    updateRegistration(0, viewModelTopLightOrCarbonBrightness);


                    // A null observable leaves the 0 default; otherwise its int value is used.
                    if (viewModelTopLightOrCarbonBrightness != null) {
                        // read viewModel.topLightOrCarbonBrightness.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightOrCarbonBrightness = viewModelTopLightOrCarbonBrightness.get();
                    }
            }
            // 0x7ffe is every bit except brightness, so the circle array is fetched once for any
            // circle change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x7ffeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.circleArray
                        circleArrayArray = viewModel.getCircleArray();
                    }

                    // Example: if only circleArray[3] fired, dirtyFlags is 0x2; 0x6002 matches
                    // here and no other circle mask does, so just this element is read and
                    // re-registered.
                    if ((dirtyFlags & 0x6002L) != 0) {

                            // A null array, or one too short to hold index 3, leaves the element
                            // null, since getFromArray returns null for an index outside the
                            // array.
                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[3]
                                viewModelCircleArray3 = getFromArray(circleArrayArray, 3);
                            }
                            // Registration runs even for a null element, which empties slot 1 so
                            // an element from an older array no longer triggers rebinds.
                            updateRegistration(1, viewModelCircleArray3);

                            // A null element keeps the false default, and that false is still
                            // written to cv4 below.
                            if (viewModelCircleArray3 != null) {
                                // read viewModel.circleArray[3].get()
                                viewModelCircleArray3Boolean = viewModelCircleArray3.get();
                            }
                    }
                    if ((dirtyFlags & 0x6004L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[7]
                                viewModelCircleArray7 = getFromArray(circleArrayArray, 7);
                            }
                            updateRegistration(2, viewModelCircleArray7);

                            if (viewModelCircleArray7 != null) {
                                // read viewModel.circleArray[7].get()
                                viewModelCircleArray7Boolean = viewModelCircleArray7.get();
                            }
                    }
                    // circleArray[11] is registered in slot 3 and feeds cv12.
                    if ((dirtyFlags & 0x6008L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[11]
                                viewModelCircleArray11 = getFromArray(circleArrayArray, 11);
                            }
                            updateRegistration(3, viewModelCircleArray11);

                            if (viewModelCircleArray11 != null) {
                                // read viewModel.circleArray[11].get()
                                viewModelCircleArray11Boolean = viewModelCircleArray11.get();
                            }
                    }
                    if ((dirtyFlags & 0x6010L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[2]
                                viewModelCircleArray2 = getFromArray(circleArrayArray, 2);
                            }
                            updateRegistration(4, viewModelCircleArray2);

                            if (viewModelCircleArray2 != null) {
                                // read viewModel.circleArray[2].get()
                                viewModelCircleArray2Boolean = viewModelCircleArray2.get();
                            }
                    }
                    if ((dirtyFlags & 0x6020L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[6]
                                viewModelCircleArray6 = getFromArray(circleArrayArray, 6);
                            }
                            updateRegistration(5, viewModelCircleArray6);

                            if (viewModelCircleArray6 != null) {
                                // read viewModel.circleArray[6].get()
                                viewModelCircleArray6Boolean = viewModelCircleArray6.get();
                            }
                    }
                    // circleArray[10] is registered in slot 6 and feeds cv11.
                    if ((dirtyFlags & 0x6040L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[10]
                                viewModelCircleArray10 = getFromArray(circleArrayArray, 10);
                            }
                            updateRegistration(6, viewModelCircleArray10);

                            if (viewModelCircleArray10 != null) {
                                // read viewModel.circleArray[10].get()
                                viewModelCircleArray10Boolean = viewModelCircleArray10.get();
                            }
                    }
                    if ((dirtyFlags & 0x6080L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[1]
                                viewModelCircleArray1 = getFromArray(circleArrayArray, 1);
                            }
                            updateRegistration(7, viewModelCircleArray1);

                            if (viewModelCircleArray1 != null) {
                                // read viewModel.circleArray[1].get()
                                viewModelCircleArray1Boolean = viewModelCircleArray1.get();
                            }
                    }
                    if ((dirtyFlags & 0x6100L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[5]
                                viewModelCircleArray5 = getFromArray(circleArrayArray, 5);
                            }
                            updateRegistration(8, viewModelCircleArray5);

                            if (viewModelCircleArray5 != null) {
                                // read viewModel.circleArray[5].get()
                                viewModelCircleArray5Boolean = viewModelCircleArray5.get();
                            }
                    }
                    if ((dirtyFlags & 0x6200L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[9]
                                viewModelCircleArray9 = getFromArray(circleArrayArray, 9);
                            }
                            updateRegistration(9, viewModelCircleArray9);

                            if (viewModelCircleArray9 != null) {
                                // read viewModel.circleArray[9].get()
                                viewModelCircleArray9Boolean = viewModelCircleArray9.get();
                            }
                    }
                    // circleArray[0] is registered in slot 10 and feeds cv1.
                    if ((dirtyFlags & 0x6400L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[0]
                                viewModelCircleArray0 = getFromArray(circleArrayArray, 0);
                            }
                            updateRegistration(10, viewModelCircleArray0);

                            if (viewModelCircleArray0 != null) {
                                // read viewModel.circleArray[0].get()
                                viewModelCircleArray0Boolean = viewModelCircleArray0.get();
                            }
                    }
                    if ((dirtyFlags & 0x6800L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[4]
                                viewModelCircleArray4 = getFromArray(circleArrayArray, 4);
                            }
                            updateRegistration(11, viewModelCircleArray4);

                            if (viewModelCircleArray4 != null) {
                                // read viewModel.circleArray[4].get()
                                viewModelCircleArray4Boolean = viewModelCircleArray4.get();
                            }
                    }
                    // The last circle block: circleArray[8] is registered in slot 12 under bit
                    // 0x1000 and feeds cv9.
                    if ((dirtyFlags & 0x7000L) != 0) {

                            if (circleArrayArray != null) {
                                // read viewModel.circleArray[8]
                                viewModelCircleArray8 = getFromArray(circleArrayArray, 8);
                            }
                            updateRegistration(12, viewModelCircleArray8);

                            if (viewModelCircleArray8 != null) {
                                // read viewModel.circleArray[8].get()
                                viewModelCircleArray8Boolean = viewModelCircleArray8.get();
                            }
                    }
            }
        }
        // Writes start here; circle view cvN always shows circleArray[N-1], so cv1 takes element
        // 0.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv1, viewModelCircleArray0Boolean);
        }
        // Listeners are attached only when bit 0x4000 is set, as it is after invalidateAll; the
        // listener objects never change, so later passes need not set them again.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Each cvN receives the listener whose source id is N, tying a click on circle N to
            // onClickTopLightColor(N).
            this.cv1.setOnClickListener(mCallback4);
            this.cv10.setOnClickListener(mCallback13);
            this.cv11.setOnClickListener(mCallback14);
            this.cv12.setOnClickListener(mCallback15);
            this.cv2.setOnClickListener(mCallback5);
            this.cv3.setOnClickListener(mCallback6);
            this.cv4.setOnClickListener(mCallback7);
            this.cv5.setOnClickListener(mCallback8);
            this.cv6.setOnClickListener(mCallback9);
            this.cv7.setOnClickListener(mCallback10);
            this.cv8.setOnClickListener(mCallback11);
            this.cv9.setOnClickListener(mCallback12);
        }
        // cv10 follows circleArray[9].
        if ((dirtyFlags & 0x6200L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv10, viewModelCircleArray9Boolean);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // cv11 follows circleArray[10].
            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv11, viewModelCircleArray10Boolean);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv12, viewModelCircleArray11Boolean);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv2, viewModelCircleArray1Boolean);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv3, viewModelCircleArray2Boolean);
        }
        // Continuing the example, bits 0x2 reach this write and no other, so cv4 is the one circle
        // rewritten.
        if ((dirtyFlags & 0x6002L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv4, viewModelCircleArray3Boolean);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv5, viewModelCircleArray4Boolean);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv6, viewModelCircleArray5Boolean);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv7, viewModelCircleArray6Boolean);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv8, viewModelCircleArray7Boolean);
        }
        // cv9 follows circleArray[8].
        if ((dirtyFlags & 0x7000L) != 0) {

            com.elsatix.modernfires.binder.ViewBindingAdaptersKt.circleSelected(this.cv9, viewModelCircleArray8Boolean);
        }
        // Seek bar progress follows brightness; SeekBarBindingAdapter.setProgress leaves the bar
        // untouched when the value already matches, so a repeat pass causes no redundant progress
        // change.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbLight, androidxDatabindingViewDataBindingSafeUnboxViewModelTopLightOrCarbonBrightness);
        }
    }
    // the source id of each circle's listener is the color passed to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 12 come from the listeners built in the constructor; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so a view model set later is used without
                // reattaching listeners; with no view model the click does nothing.
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(1);
                }
                break;
            }
            case 2: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(2);
                }
                break;
            }
            case 3: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(3);
                }
                break;
            }
            case 4: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(4);
                }
                break;
            }
            case 5: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(5);
                }
                break;
            }
            case 6: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(6);
                }
                break;
            }
            case 7: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(7);
                }
                break;
            }
            // Reached from cv8 through mCallback11.
            case 8: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(8);
                }
                break;
            }
            case 9: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(9);
                }
                break;
            }
            case 10: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(10);
                }
                break;
            }
            case 11: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(11);
                }
                break;
            }
            // The last id, reached from cv12 through mCallback15.
            case 12: {
                com.elsatix.modernfires.detail.DetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickTopLightColor(12);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topLightOrCarbonBrightness
        flag 1 (0x2L): viewModel.circleArray[3]
        flag 2 (0x4L): viewModel.circleArray[7]
        flag 3 (0x8L): viewModel.circleArray[11]
        flag 4 (0x10L): viewModel.circleArray[2]
        flag 5 (0x20L): viewModel.circleArray[6]
        flag 6 (0x40L): viewModel.circleArray[10]
        flag 7 (0x80L): viewModel.circleArray[1]
        flag 8 (0x100L): viewModel.circleArray[5]
        flag 9 (0x200L): viewModel.circleArray[9]
        flag 10 (0x400L): viewModel.circleArray[0]
        flag 11 (0x800L): viewModel.circleArray[4]
        flag 12 (0x1000L): viewModel.circleArray[8]
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
