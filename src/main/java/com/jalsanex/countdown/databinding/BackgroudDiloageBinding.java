/*
 * Binds the backgroud_diloage layout, exposing a DiscreteScrollView as photopicker and a TextView
 * as txtTitle under a RelativeLayout root. bind looks up photopicker first and txt_title second,
 * and a null result for either stops the lookups. On that failure it throws a NullPointerException
 * carrying the missing id's resource name. inflate creates the layout and delegates to bind.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class BackgroudDiloageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscreteScrollView photopicker;

  @NonNull
  public final TextView txtTitle;

  private BackgroudDiloageBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscreteScrollView photopicker, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.photopicker = photopicker;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroudDiloageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroudDiloageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the view. A true attachToParent requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.backgroud_diloage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroudDiloageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. If
    // photopicker is absent, txt_title is never searched.
    missingId: {
      id = R.id.photopicker;
      DiscreteScrollView photopicker = ViewBindings.findChildViewById(rootView, id);
      if (photopicker == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs only after both children were found. A root of another type throws
      // ClassCastException here.
      return new BackgroudDiloageBinding((RelativeLayout) rootView, photopicker, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
