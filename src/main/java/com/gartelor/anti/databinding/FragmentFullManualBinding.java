/*
 * Wraps the fragment_full_manual layout, exposing a PDFView with previous and next buttons and a
 * page label as typed fields. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then calls bind, which checks all four views.
 * It returns an instance only if every one is found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.anti.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentFullManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView pageTv;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button prevBtn;

  private FragmentFullManualBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextBtn,
      @NonNull TextView pageTv, @NonNull PDFView pdfView, @NonNull Button prevBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.pageTv = pageTv;
    this.pdfView = pdfView;
    this.prevBtn = prevBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout parameters from parent without
    // being added twice.
    View root = inflater.inflate(R.layout.fragment_full_manual, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullManualBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order nextBtn, pageTv, pdfView, prevBtn. If pageTv and prevBtn were both
    // missing, only pageTv would be reported.
    missingId: {
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pageTv;
      TextView pageTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTv == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentFullManualBinding((ConstraintLayout) rootView, nextBtn, pageTv, pdfView,
          prevBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
