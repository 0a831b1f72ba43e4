/*
 * Declares typed handles to the views of the top light layout: twelve circle views, a vertical
 * seek bar, six text labels, a brightness icon, a guideline and six plain views, plus a bindable
 * slot for the detail view model. Concrete subclasses supply setViewModel. The static inflate and
 * bind methods pass R.layout.layout_top_light to the data binding library and cast the binding it
 * returns to this type, so callers work only with this class.
 */
package com.elsatix.modernfires.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsatix.baseuimodule.circle.CircleView;
import com.elsatix.baseuimodule.seekbar.VerticalSeekBar;
import com.elsatix.modernfires.R;
import com.elsatix.modernfires.detail.DetailViewModel;

public abstract class LayoutTopLightBinding extends ViewDataBinding {
    @NonNull
    public final CircleView cv1;
    @NonNull
    public final CircleView cv10;
    @NonNull
    public final CircleView cv11;
    @NonNull
    public final CircleView cv12;
    @NonNull
    public final CircleView cv2;
    @NonNull
    public final CircleView cv3;
    @NonNull
    public final CircleView cv4;
    @NonNull
    public final CircleView cv5;
    @NonNull
    public final CircleView cv6;
    @NonNull
    public final CircleView cv7;
    @NonNull
    public final CircleView cv8;
    @NonNull
    public final CircleView cv9;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final ImageView ivBrightness;
    @NonNull
    public final VerticalSeekBar sbLight;
    @NonNull
    public final TextView tvB0;
    @NonNull
    public final TextView tvB1;
    @NonNull
    public final TextView tvB2;
    @NonNull
    public final TextView tvB3;
    @NonNull
    public final TextView tvB4;
    @NonNull
    public final TextView tvB5;
    @NonNull
    public final View vCircleBg;
    @NonNull
    public final View vH1;
    @NonNull
    public final View vH2;
    @NonNull
    public final View vH3;
    @NonNull
    public final View vV1;
    @NonNull
    public final View vV2;
    /**
     * The field is protected so that a subclass's setViewModel can store the model. getViewModel
     * returns it as it is, which is null until a model is set.
     */
    @Bindable
    protected DetailViewModel mViewModel;

    /**
     * Fields are assigned in parameter order, and the cv parameters run in name order (cv1, cv10,
     * cv11, cv12, cv2 and on), not numeric order. Positional callers must pass views in exactly
     * this sequence.
     */
    protected LayoutTopLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleView cv1, CircleView cv10, CircleView cv11, CircleView cv12, CircleView cv2, CircleView cv3,
            CircleView cv4, CircleView cv5, CircleView cv6, CircleView cv7, CircleView cv8, CircleView cv9,
            Guideline guideline5, ImageView ivBrightness, VerticalSeekBar sbLight, TextView tvB0, TextView tvB1,
            TextView tvB2, TextView tvB3, TextView tvB4, TextView tvB5, View vCircleBg, View vH1, View vH2,
            View vH3, View vV1, View vV2) {
        // _localFieldCount is the number of observable slots that the subclass's bindings will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cv1 = cv1;
        this.cv10 = cv10;
        this.cv11 = cv11;
        this.cv12 = cv12;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.cv4 = cv4;
        this.cv5 = cv5;
        this.cv6 = cv6;
        this.cv7 = cv7;
        this.cv8 = cv8;
        this.cv9 = cv9;
        this.guideline5 = guideline5;
        this.ivBrightness = ivBrightness;
        this.sbLight = sbLight;
        this.tvB0 = tvB0;
        this.tvB1 = tvB1;
        this.tvB2 = tvB2;
        this.tvB3 = tvB3;
        this.tvB4 = tvB4;
        this.tvB5 = tvB5;
        this.vCircleBg = vCircleBg;
        this.vH1 = vH1;
        this.vH2 = vH2;
        this.vH3 = vH3;
        this.vV1 = vV1;
        this.vV2 = vV2;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    public static LayoutTopLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning a binding of this type for
        // R.layout.layout_top_light.
        return ViewDataBinding.<LayoutTopLightBinding>inflateInternal(inflater,
                R.layout.layout_top_light, root, attachToRoot, component);
    }

    public static LayoutTopLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the root view gets no layout parameters from a
        // container, and the caller must add it to one.
        return ViewDataBinding.<LayoutTopLightBinding>inflateInternal(inflater,
                R.layout.layout_top_light, null, false, component);
    }

    public static LayoutTopLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTopLightBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated layout_top_light so that the cast to
        // this type holds.
        return (LayoutTopLightBinding)bind(component, view, R.layout.layout_top_light);
    }
}
