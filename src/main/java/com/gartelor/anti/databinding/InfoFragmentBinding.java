/*
 * Wraps the inflated info layout and gives typed access to its root ConstraintLayout, its
 * PageIndicatorView and its ViewPager. Both inflate overloads funnel the inflated root into bind.
 * bind finds the two children by id and throws, naming the id, if either one is absent.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gartelor.anti.R;
import com.rd.PageIndicatorView;

public final class InfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private InfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root rather than the
    // parent; attaching is then done separately.
    View root = inflater.inflate(R.layout.info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFragmentBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so the exception after a break names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InfoFragmentBinding((ConstraintLayout) rootView, pageIndicatorView, viewPager);
    }
    // The resource name comes back in package:type/entry form, for example ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
