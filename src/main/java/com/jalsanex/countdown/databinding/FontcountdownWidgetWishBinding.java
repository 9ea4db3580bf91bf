/*
 * Binds the fontcountdown_widget_wish layout, whose root is a lone ImageView. getRoot and txtmsg
 * both return that same view. bind does no child lookups, so it has no missing-id path.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsanex.countdown.R;

public final class FontcountdownWidgetWishBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView txtmsg;

  private FontcountdownWidgetWishBinding(@NonNull ImageView rootView, @NonNull ImageView txtmsg) {
    this.rootView = rootView;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontcountdownWidgetWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontcountdownWidgetWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fontcountdown_widget_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontcountdownWidgetWishBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, so a null root fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ImageView txtmsg = (ImageView) rootView;

    return new FontcountdownWidgetWishBinding((ImageView) rootView, txtmsg);
  }
}
