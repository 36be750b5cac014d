/*
 * Declares typed references to the ten views of the home layout, plus a bindable MainViewModel
 * variable whose setter a concrete binding must supply. The static inflate and bind overloads pass
 * R.layout.home_fragment to the data-binding library and cast the binding it returns to this type.
 * They use the default binding component unless a caller passes one. Callers reach the views
 * through the public fields and feed data only through setMainViewModel.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelor.anti.MainViewModel;
import com.gartelor.anti.R;
import com.gartelor.anti.widget.BatteryView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final SwitchCompat connectSwitch;

  @NonNull
  public final ConstraintLayout connectedLayout;

  @NonNull
  public final AppCompatImageView connectedTv;

  @NonNull
  public final TextView deviceAddressTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton scanBtn;

  @NonNull
  public final ImageButton searchBtn;

  /**
   * Read by getMainViewModel and written by the setter; in HomeFragmentBindingImpl that setter
   * also marks the model dirty and requests a rebind, which a direct field write would not do.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The subclass passes in views it has already located; _localFieldCount tells the base class how
   * many observable sources it tracks, and the implementation passes 2 for its two LiveData
   * fields.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView batteryView, SwitchCompat connectSwitch, ConstraintLayout connectedLayout,
      AppCompatImageView connectedTv, TextView deviceAddressTv, TextView deviceNameTv,
      TextView levelTv, RecyclerView recyclerView, ImageButton scanBtn, ImageButton searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.connectSwitch = connectSwitch;
    this.connectedLayout = connectedLayout;
    this.connectedTv = connectedTv;
    this.deviceAddressTv = deviceAddressTv;
    this.deviceNameTv = deviceNameTv;
    this.levelTv = levelTv;
    this.recyclerView = recyclerView;
    this.scanBtn = scanBtn;
    this.searchBtn = searchBtn;
  }

  /**
   * Null is accepted; the implementation then binds defaults: level 0, null name and address, and
   * a hidden connected layout.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the library's default component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment and returns the binding the library creates
    // for that layout.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, so the view must come from home_fragment.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
