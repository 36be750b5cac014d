/*
 * Declares the data-binding type for fragment_notice: five view fields for the switches and alarm
 * label, plus a viewModel variable whose setter is left to a subclass. Every inflate and bind
 * overload ends in the library's inflateInternal or bind for this layout id, which creates the
 * concrete binding. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.NoticeViewModel;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final Switch lowNoticeSwitch;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final Switch vibrationSwitch;

  @Bindable
  protected NoticeViewModel mViewModel;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch alarmSwitch, TextView alarmTv, Switch lowNoticeSwitch, Switch soundSwitch,
      Switch vibrationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSwitch = alarmSwitch;
    this.alarmTv = alarmTv;
    this.lowNoticeSwitch = lowNoticeSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
  }

  /**
   * FragmentNoticeBindingImpl stores the model, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to create for this layout.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_notice, so the library yields a binding of this
    // type.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
