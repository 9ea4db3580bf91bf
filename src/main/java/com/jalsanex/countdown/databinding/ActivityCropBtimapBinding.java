/*
 * Exposes the activity_crop_btimap layout through a binding whose root LinearLayout is also
 * published as linerCrop. inflate creates the layout and passes it to bind, which does no child
 * lookups and only checks and casts the root.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsanex.countdown.R;

public final class ActivityCropBtimapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerCrop;

  private ActivityCropBtimapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerCrop) {
    this.rootView = rootView;
    this.linerCrop = linerCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBtimapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBtimapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, and attaching is left to
    // addView. When attachToParent is true the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_crop_btimap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBtimapBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into an error named "rootView". A non-null root that is
    // not a LinearLayout fails instead with a ClassCastException on the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the crop container.
    LinearLayout linerCrop = (LinearLayout) rootView;

    // Both constructor arguments are the same cast object, so getRoot() and linerCrop return one
    // view.
    return new ActivityCropBtimapBinding((LinearLayout) rootView, linerCrop);
  }
}
