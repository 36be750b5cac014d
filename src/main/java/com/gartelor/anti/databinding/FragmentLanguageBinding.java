/*
 * Wraps the fragment_language layout, exposing two card views, each paired by name with a check
 * box, as typed fields under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, which fetches all four views by id in declaration order. Construction succeeds only if
 * each view is present; otherwise a NullPointerException names the first one missing. getRoot
 * returns the root the instance was built from.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.anti.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView chineseCardView;

  @NonNull
  public final AppCompatCheckBox chineseCheck;

  @NonNull
  public final CardView englishCardView;

  @NonNull
  public final AppCompatCheckBox englishCheck;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chineseCardView, @NonNull AppCompatCheckBox chineseCheck,
      @NonNull CardView englishCardView, @NonNull AppCompatCheckBox englishCheck) {
    this.rootView = rootView;
    this.chineseCardView = chineseCardView;
    this.chineseCheck = chineseCheck;
    this.englishCardView = englishCardView;
    this.englishCheck = englishCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request. A caller passing a parent with
    // false therefore gets correct layout parameters without attachment.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw below. For example, if only
    // englishCheck is missing, the three earlier lookups succeed and the error names englishCheck.
    missingId: {
      id = R.id.chineseCardView;
      CardView chineseCardView = ViewBindings.findChildViewById(rootView, id);
      if (chineseCardView == null) {
        break missingId;
      }

      id = R.id.chineseCheck;
      AppCompatCheckBox chineseCheck = ViewBindings.findChildViewById(rootView, id);
      if (chineseCheck == null) {
        break missingId;
      }

      id = R.id.englishCardView;
      CardView englishCardView = ViewBindings.findChildViewById(rootView, id);
      if (englishCardView == null) {
        break missingId;
      }

      id = R.id.englishCheck;
      AppCompatCheckBox englishCheck = ViewBindings.findChildViewById(rootView, id);
      if (englishCheck == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, chineseCardView, chineseCheck,
          englishCardView, englishCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
