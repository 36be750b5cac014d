/*
 * Holds typed references to the cell-item layout's battery image, cell name text and voltage text,
 * plus a bindable BatteryState.Cell variable. The setter for that variable is abstract, so a
 * concrete binding implements it. The static inflate and bind overloads send
 * R.layout.item_details_info_fragment through the data-binding library and use the default binding
 * component unless a caller passes one.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.protocol.BatteryState;

public abstract class ItemDetailsInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryIm;

  @NonNull
  public final TextView cellNameTv;

  @NonNull
  public final TextView voltageTv;

  /**
   * Read by getCell; in ItemDetailsInfoFragmentBindingImpl the setter also marks the cell dirty
   * and requests a rebind, which a direct field write would skip.
   */
  @Bindable
  protected BatteryState.Cell mCell;

  /**
   * The implementation passes 0 for _localFieldCount, so no observable fields are tracked and only
   * setCell triggers updates.
   */
  protected ItemDetailsInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView batteryIm, TextView cellNameTv, TextView voltageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIm = batteryIm;
    this.cellNameTv = cellNameTv;
    this.voltageTv = voltageTv;
  }

  /**
   * Null is accepted; the implementation then shows a voltage of 0.0.
   */
  public abstract void setCell(@Nullable BatteryState.Cell cell);

  @Nullable
  public BatteryState.Cell getCell() {
    return mCell;
  }

  /**
   * When attachToRoot is true the inflated row is added to root.
   */
  @NonNull
  public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it.
    return ViewDataBinding.<ItemDetailsInfoFragmentBinding>inflateInternal(inflater, R.layout.item_details_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsInfoFragmentBinding>inflateInternal(inflater, R.layout.item_details_info_fragment, null, false, component);
  }

  /**
   * Expects a view that is already inflated from item_details_info_fragment.
   */
  public static ItemDetailsInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailsInfoFragmentBinding)bind(component, view, R.layout.item_details_info_fragment);
  }
}
