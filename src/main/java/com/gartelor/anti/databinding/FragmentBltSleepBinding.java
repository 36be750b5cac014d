/*
 * Binding for R.layout.fragment_blt_sleep that exposes a TextView and a Switch with no view-model
 * variable. Static helpers inflate that layout or bind an existing view, and the protected
 * constructor hands the views in once to be kept in final fields.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;

public abstract class FragmentBltSleepBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final Switch sleepSwitch;

  /**
   * _localFieldCount passes through to ViewDataBinding unchanged; this class declares no observed
   * fields.
   */
  protected FragmentBltSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailText, Switch sleepSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.sleepSwitch = sleepSwitch;
  }

  @NonNull
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBltSleepBinding>inflateInternal(inflater, R.layout.fragment_blt_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument forms inflate with no parent and never attach.
    return ViewDataBinding.<FragmentBltSleepBinding>inflateInternal(inflater, R.layout.fragment_blt_sleep, null, false, component);
  }

  public static FragmentBltSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBltSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_blt_sleep, since the result is cast to this type.
    return (FragmentBltSleepBinding)bind(component, view, R.layout.fragment_blt_sleep);
  }
}
