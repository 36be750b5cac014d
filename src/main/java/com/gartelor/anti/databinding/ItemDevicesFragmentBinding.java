/*
 * Exposes typed references to a device row's address text, battery text, battery view, connect
 * switch, icon and name, along with a bindable Device variable. The Device setter is abstract, so
 * a concrete binding decides how the device fills these views. The inflate and bind overloads hand
 * R.layout.item_devices_fragment to the data-binding library and use the default component unless
 * a caller passes one.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.database.entity.Device;
import com.gartelor.anti.widget.BatteryView;

public abstract class ItemDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final SwitchCompat connectSwitch;

  @NonNull
  public final ImageView iconIm;

  @NonNull
  public final TextView nameTv;

  /**
   * Backs getDevice; it is meant to be changed only through setDevice.
   */
  @Bindable
  protected Device mDevice;

  /**
   * Receives views that are already located; _localFieldCount goes to the base class to size its
   * tracking of observed fields.
   */
  protected ItemDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView batteryTv, BatteryView batteryView, SwitchCompat connectSwitch,
      ImageView iconIm, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.batteryTv = batteryTv;
    this.batteryView = batteryView;
    this.connectSwitch = connectSwitch;
    this.iconIm = iconIm;
    this.nameTv = nameTv;
  }

  /**
   * Accepts null.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row its layout params from that parent
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesFragmentBinding>inflateInternal(inflater, R.layout.item_devices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated without attaching it anywhere.
    return ViewDataBinding.<ItemDevicesFragmentBinding>inflateInternal(inflater, R.layout.item_devices_fragment, null, false, component);
  }

  public static ItemDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_devices_fragment.
    return (ItemDevicesFragmentBinding)bind(component, view, R.layout.item_devices_fragment);
  }
}
