/*
 * Abstract binding for a history row. It holds the time and detail text views and the
 * BatteryRecord.Record last set, and it provides inflate, which builds the layout with the default
 * binding component.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.protocol.BatteryRecord;

/**
 * Data binding for the item_system_info_fragment layout, one row per history record.
 */
public abstract class ItemSystemInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeTv;

  /**
   * Null until setItem is first called.
   */
  @Bindable
  protected BatteryRecord.Record mItem;

  protected ItemSystemInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailText, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.timeTv = timeTv;
  }

  public abstract void setItem(@Nullable BatteryRecord.Record item);

  @NonNull
  public static ItemSystemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and gets its binding through the registered mapper. The
    // root's tag must match the entry in DataBinderMapperImpl, or the tag check there throws. With
    // attachToRoot false, the caller adds the view itself.
    return ViewDataBinding.<ItemSystemInfoFragmentBinding>inflateInternal(inflater, R.layout.item_system_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
