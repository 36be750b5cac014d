/*
 * Wraps the fragment_scan_code layout, exposing its barcode scanner view and flashlight button as
 * typed fields under a ConstraintLayout root. Both inflate overloads route through bind, so an
 * instance exists only if both views were found. Otherwise a NullPointerException names the first
 * missing id.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.anti.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final ImageView switchFlashlightButton;

  private FragmentScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull ImageView switchFlashlightButton) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.switchFlashlightButton = switchFlashlightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding on request keeps the parent's layout parameters while
    // letting the caller choose attachment. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so a missing view can be named in the exception.
    int id;
    // barcodeScannerView is searched first. If it is missing, the flashlight button is never
    // looked up and id still names the scanner view.
    missingId: {
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.switchFlashlightButton;
      ImageView switchFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlightButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentScanCodeBinding((ConstraintLayout) rootView, barcodeScannerView,
          switchFlashlightButton);
    }
    // getResourceName maps the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
