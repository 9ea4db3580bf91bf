/*
 * Binds the font_style_row layout, whose RelativeLayout root holds the tvFontName and tvTimer text
 * views, to typed final fields. bind looks up tvFontName, then tvTimer. If either is missing, it
 * throws a NullPointerException carrying the resource name of the first absent id. Otherwise it
 * wraps both views together with the cast root.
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

public final class FontStyleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFontName;

  @NonNull
  public final TextView tvTimer;

  private FontStyleRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFontName,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvFontName = tvFontName;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStyleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStyleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the row root itself. The optional addView
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.font_style_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStyleRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here. Example: a missing tvTimer
    // yields a message ending in id/tvTimer.
    int id;
    missingId: {
      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new FontStyleRowBinding((RelativeLayout) rootView, tvFontName, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
