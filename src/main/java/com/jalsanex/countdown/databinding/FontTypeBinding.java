/*
 * Binds the font_type layout to typed final fields. The root RelativeLayout has six required
 * children: a LinearLayout, an ImageView, a ListView, two TextViews and a nested RelativeLayout.
 * The inflate overloads inflate the layout and call bind, which looks each child up by id in a
 * fixed order. The field otherAppBackground is the root view itself rather than a child. A missing
 * child stops binding with a NullPointerException naming the first absent id.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class FontTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView lvFont;

  @NonNull
  public final TextView noInternet;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout otherAppBackground;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FontTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull ImageView imgBack, @NonNull ListView lvFont, @NonNull TextView noInternet,
      @NonNull RelativeLayout otherAppBackground, @NonNull TextView otherTitle,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.imgBack = imgBack;
    this.lvFont = lvFont;
    this.noInternet = noInternet;
    this.otherAppBackground = otherAppBackground;
    this.otherTitle = otherTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching, when
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.font_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lvFont;
      ListView lvFont = ViewBindings.findChildViewById(rootView, id);
      if (lvFont == null) {
        break missingId;
      }

      id = R.id.noInternet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so id is not updated. A root that is
      // not a RelativeLayout throws ClassCastException here rather than taking the missing-view
      // path.
      RelativeLayout otherAppBackground = (RelativeLayout) rootView;

      id = R.id.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new FontTypeBinding((RelativeLayout) rootView, adsLayout, imgBack, lvFont, noInternet,
          otherAppBackground, otherTitle, relativeLayout);
    }
    // Trace: if adsLayout, imgBack, lvFont and noInternet are found but otherTitle is not, the
    // break leaves id as R.id.otherTitle. The message then ends with id/otherTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
