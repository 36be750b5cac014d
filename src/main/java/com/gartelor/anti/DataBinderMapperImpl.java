/*
 * Builds two static tables once, when the class loads: one maps a layout's root tag to its layout
 * id, and the other maps a layout id to a constructor for that layout's binding. getDataBinder
 * looks up the constructor first. It then checks the view's tag against the tag table, so a view
 * inflated from a different layout is refused before any binding is built. getLayoutId answers the
 * reverse question, from a tag to a layout id.
 */
package com.gartelor.anti;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.databinding.*;

import java.util.HashMap;

/**
 * Maps each data-bound layout, and the "layout/<name>_0" tag its root carries, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private interface Impl {
    ViewDataBinding create(DataBindingComponent bindingComponent, View root);
  }

  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  private static final SparseArray<Impl> IMPLS = new SparseArray<>();

  /**
   * Both tables are filled in the same call, so every layout id that has a constructor also has a
   * tag. Adding the same layout twice keeps the later constructor.
   */
  private static void add(int layoutId, String name, Impl impl) {
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    IMPLS.put(layoutId, impl);
  }

  static {
    add(R.layout.fragment_alarm, "fragment_alarm", FragmentAlarmBindingImpl::new);
    add(R.layout.fragment_basic_info, "fragment_basic_info", FragmentBasicInfoBindingImpl::new);
    add(R.layout.fragment_blt_setting, "fragment_blt_setting", FragmentBltSettingBindingImpl::new);
    add(R.layout.fragment_blt_sleep, "fragment_blt_sleep", FragmentBltSleepBindingImpl::new);
    add(R.layout.fragment_details_info, "fragment_details_info", FragmentDetailsInfoBindingImpl::new);
    add(R.layout.fragment_notice, "fragment_notice", FragmentNoticeBindingImpl::new);
    add(R.layout.home_fragment, "home_fragment", HomeFragmentBindingImpl::new);
    add(R.layout.item_details_info_fragment, "item_details_info_fragment", ItemDetailsInfoFragmentBindingImpl::new);
    add(R.layout.item_devices_fragment, "item_devices_fragment", ItemDevicesFragmentBindingImpl::new);
    add(R.layout.item_home_fragment, "item_home_fragment", ItemHomeFragmentBindingImpl::new);
    add(R.layout.item_system_info_fragment, "item_system_info_fragment", ItemSystemInfoFragmentBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives null here, not an exception.
    Impl impl = IMPLS.get(layoutId);
    if (impl == null) {
      return null;
    }
    Object tag = view.getTag();
    // The root must be the one the layout's tag names.
    if (LAYOUT_IDS.getOrDefault(tag, 0) != layoutId) {
      // A missing or unknown tag reads as 0, and no resource id is 0, so it throws too. For
      // example, a view tagged "layout/home_fragment_0" passed with R.layout.fragment_alarm ends
      // up here.
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return impl.create(bindingComponent, view);
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags, null included, give 0.
    return LAYOUT_IDS.getOrDefault(tag, 0);
  }
}
