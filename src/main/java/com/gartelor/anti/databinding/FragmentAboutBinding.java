/*
 * Holds the about screen's image and version views, each looked up once by id. inflate always
 * inflates against the parent without attaching and adds the root itself only when asked. bind
 * stops at the first missing id and throws with that id's name.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.anti.R;

/**
 * View binding for R.layout.fragment_about: the product image and the version text.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView versionTv;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image2,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.image2 = image2;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // attaching happens below, so bind still receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new FragmentAboutBinding((LinearLayout) rootView, image2, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
