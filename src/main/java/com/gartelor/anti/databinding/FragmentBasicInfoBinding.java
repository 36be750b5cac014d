/*
 * Abstract binding for the fragment_basic_info layout: it holds final references to the layout's
 * image, text, container and wave views plus a bindable BasicInfoViewModel, and leaves
 * setViewModel to a subclass. The static inflate and bind methods all route to ViewDataBinding
 * with this layout id and, unless given a component, the default binding component.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.BasicInfoViewModel;

import me.itangqi.waveloadingview.WaveLoadingView;

public abstract class FragmentBasicInfoBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from its argument and cannot be reassigned
     * afterwards.
     */
    @NonNull
    public final ImageView alarmBt;
    @NonNull
    public final ConstraintLayout backView;
    @NonNull
    public final TextView capacityDe;
    @NonNull
    public final ImageView capacityIm;
    @NonNull
    public final ConstraintLayout capacityLayout;
    @NonNull
    public final TextView capacityTv;
    @NonNull
    public final TextView perfectDe;
    @NonNull
    public final ImageView perfectIm;
    @NonNull
    public final ConstraintLayout perfectLayout;
    @NonNull
    public final TextView perfectTv;
    @NonNull
    public final TextView statusDe;
    @NonNull
    public final ImageView statusIm;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final View viewHorizontal;
    @NonNull
    public final View viewVertical;
    @NonNull
    public final TextView voltageDe;
    @NonNull
    public final ImageView voltageIm;
    @NonNull
    public final ConstraintLayout voltageLayout;
    @NonNull
    public final TextView voltageTv;
    @NonNull
    public final WaveLoadingView waveLoadingView;
    /**
     * Current view model, read through getViewModel; this class has no code that writes it, and
     * setViewModel is left to the subclass.
     */
    @Bindable
    protected BasicInfoViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; the remaining arguments are stored unchanged.
     */
    protected FragmentBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView alarmBt, ConstraintLayout backView, TextView capacityDe, ImageView capacityIm,
        ConstraintLayout capacityLayout, TextView capacityTv, TextView perfectDe,
        ImageView perfectIm, ConstraintLayout perfectLayout, TextView perfectTv,
        TextView statusDe, ImageView statusIm, ConstraintLayout statusLayout, TextView statusTv,
        View viewHorizontal, View viewVertical, TextView voltageDe, ImageView voltageIm,
        ConstraintLayout voltageLayout, TextView voltageTv, WaveLoadingView waveLoadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmBt = alarmBt;
        this.backView = backView;
        this.capacityDe = capacityDe;
        this.capacityIm = capacityIm;
        this.capacityLayout = capacityLayout;
        this.capacityTv = capacityTv;
        this.perfectDe = perfectDe;
        this.perfectIm = perfectIm;
        this.perfectLayout = perfectLayout;
        this.perfectTv = perfectTv;
        this.statusDe = statusDe;
        this.statusIm = statusIm;
        this.statusLayout = statusLayout;
        this.statusTv = statusTv;
        this.viewHorizontal = viewHorizontal;
        this.viewVertical = viewVertical;
        this.voltageDe = voltageDe;
        this.voltageIm = voltageIm;
        this.voltageLayout = voltageLayout;
        this.voltageTv = voltageTv;
        this.waveLoadingView = waveLoadingView;
    }

    public abstract void setViewModel(@Nullable BasicInfoViewModel viewModel);

    @Nullable
    public BasicInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_basic_info with the default component, adding the view to root when
     * attachToRoot is true and otherwise using root only to build layout parameters.
     */
    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the root view gets no layout parameters from the XML and
        // is not added anywhere; the caller must attach it.
        return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_basic_info, using the default component.
     */
    public static FragmentBasicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for this layout, and the result is cast to this
        // type.
        return (FragmentBasicInfoBinding)bind(component, view, R.layout.fragment_basic_info);
    }
}
