/*
 * Abstract binding that holds a home-list row's name and address text views and the Device last
 * set through setItem. ItemHomeFragmentBindingImpl does the storing and the rebinding.
 */
package com.gartelor.anti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.database.entity.Device;

/**
 * Data binding for the item_home_fragment layout, one row per remembered Device.
 */
public abstract class ItemHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Null until setItem is first called.
   */
  @Bindable
  protected Device mItem;

  protected ItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.nameTv = nameTv;
  }

  public abstract void setItem(@Nullable Device item);
}
