/*
 * Declares the view fields and the view-model slot for the settings binding, plus static entry
 * points that inflate R.layout.fragment_blt_setting or attach to an existing view.
 * FragmentBltSettingBindingImpl fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.BltSettingViewModel;

public abstract class FragmentBltSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout bltLayout;

  @NonNull
  public final Button bltSleepBtn;

  @NonNull
  public final ImageView blueIm;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView renameBtn;

  @NonNull
  public final ContentLoadingProgressBar renameProgressBar;

  /**
   * Holds the model last passed to setViewModel, which getViewModel returns as is.
   */
  @Bindable
  protected BltSettingViewModel mViewModel;

  /**
   * Every view argument is stored in a final field, so the views are fixed for the binding's
   * lifetime. _localFieldCount sizes the observer slots the subclass uses.
   */
  protected FragmentBltSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, ConstraintLayout bltLayout, Button bltSleepBtn, ImageView blueIm,
      TextView nameTv, TextView renameBtn, ContentLoadingProgressBar renameProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.bltLayout = bltLayout;
    this.bltSleepBtn = bltSleepBtn;
    this.blueIm = blueIm;
    this.nameTv = nameTv;
    this.renameBtn = renameBtn;
    this.renameProgressBar = renameProgressBar;
  }

  public abstract void setViewModel(@Nullable BltSettingViewModel viewModel);

  @Nullable
  public BltSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component; the deprecated overloads take an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding as this type.
    return ViewDataBinding.<FragmentBltSettingBinding>inflateInternal(inflater, R.layout.fragment_blt_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the inflated view stays detached.
    return ViewDataBinding.<FragmentBltSettingBinding>inflateInternal(inflater, R.layout.fragment_blt_setting, null, false, component);
  }

  public static FragmentBltSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBltSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.fragment_blt_setting; the cast assumes that
    // layout.
    return (FragmentBltSettingBinding)bind(component, view, R.layout.fragment_blt_setting);
  }
}
