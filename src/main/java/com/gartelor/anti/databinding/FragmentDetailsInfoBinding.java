/*
 * Holds typed references to the views of the fragment_details_info layout, along with the
 * DetailsInfoViewModel they display. Its static factories either inflate that layout or wrap a
 * root that is already inflated. Every factory ends in the data binding library, which builds the
 * concrete subclass, so callers never construct this type directly. Callers supply the model
 * through setViewModel once the binding exists, and the subclass then pushes the model's values
 * into the views.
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
import com.gartelor.anti.viewmodel.DetailsInfoViewModel;
import com.gartelor.anti.widget.PointerRingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the work of writing
 * values into views. Every view field is final and assigned once in the constructor.
 */
public abstract class FragmentDetailsInfoBinding extends ViewDataBinding {
  @NonNull
  public final PointerRingView aRingProgress;

  @NonNull
  public final ImageView cell0Im;

  @NonNull
  public final ImageView cell1Im;

  @NonNull
  public final ImageView cell2Im;

  @NonNull
  public final ImageView cell3Im;

  @NonNull
  public final ConstraintLayout cellLayout;

  @NonNull
  public final TextView cellName0Tv;

  @NonNull
  public final TextView cellName1Tv;

  @NonNull
  public final TextView cellName2Tv;

  @NonNull
  public final TextView cellName3Tv;

  @NonNull
  public final TextView cellVoltage0Tv;

  @NonNull
  public final TextView cellVoltage1Tv;

  @NonNull
  public final TextView cellVoltage2Tv;

  @NonNull
  public final TextView cellVoltage3Tv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView cycleIm;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView tempIm;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final TextView timeDes;

  @NonNull
  public final ImageView timeIc;

  @NonNull
  public final TextView timeTv;

  /**
   * Third-party ring widget. The subclass feeds it the voltage percentage as an int.
   */
  @NonNull
  public final CircularProgressBar vRingProgress;

  @NonNull
  public final View view;

  @NonNull
  public final TextView voltageTv;

  /**
   * The last model passed to setViewModel, or null until one is set. It is marked Bindable so that
   * a change can be announced to observers of this binding's viewModel property.
   */
  @Bindable
  protected DetailsInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass watches. The
   * view arguments arrive already resolved from the inflated hierarchy, in this exact parameter
   * order.
   */
  protected FragmentDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointerRingView aRingProgress, ImageView cell0Im, ImageView cell1Im, ImageView cell2Im,
      ImageView cell3Im, ConstraintLayout cellLayout, TextView cellName0Tv, TextView cellName1Tv,
      TextView cellName2Tv, TextView cellName3Tv, TextView cellVoltage0Tv, TextView cellVoltage1Tv,
      TextView cellVoltage2Tv, TextView cellVoltage3Tv, TextView currentTv, ImageView cycleIm,
      ConstraintLayout headLayout, ImageView tempIm, TextView tempTv, TextView timeDes,
      ImageView timeIc, TextView timeTv, CircularProgressBar vRingProgress, View view,
      TextView voltageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aRingProgress = aRingProgress;
    this.cell0Im = cell0Im;
    this.cell1Im = cell1Im;
    this.cell2Im = cell2Im;
    this.cell3Im = cell3Im;
    this.cellLayout = cellLayout;
    this.cellName0Tv = cellName0Tv;
    this.cellName1Tv = cellName1Tv;
    this.cellName2Tv = cellName2Tv;
    this.cellName3Tv = cellName3Tv;
    this.cellVoltage0Tv = cellVoltage0Tv;
    this.cellVoltage1Tv = cellVoltage1Tv;
    this.cellVoltage2Tv = cellVoltage2Tv;
    this.cellVoltage3Tv = cellVoltage3Tv;
    this.currentTv = currentTv;
    this.cycleIm = cycleIm;
    this.headLayout = headLayout;
    this.tempIm = tempIm;
    this.tempTv = tempTv;
    this.timeDes = timeDes;
    this.timeIc = timeIc;
    this.timeTv = timeTv;
    this.vRingProgress = vRingProgress;
    this.view = view;
    this.voltageTv = voltageTv;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the views pick up the new model's
   * values on the next pass.
   */
  public abstract void setViewModel(@Nullable DetailsInfoViewModel viewModel);

  /**
   * Returns whatever was last set. That is null before the first setViewModel call, or after null
   * was set.
   */
  @Nullable
  public DetailsInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_details_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_details_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_details_info. The view is expected to be
   * that layout's root.
   */
  @NonNull
  public static FragmentDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, which holds only when the view came from this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailsInfoBinding)bind(component, view, R.layout.fragment_details_info);
  }
}
