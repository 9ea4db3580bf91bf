/*
 * Binds the fontcountdown_widgetextralarge layout to typed final fields. The layout is a
 * LinearLayout root holding a title TextView and an ImageView named txtmsg. The inflate overloads
 * inflate the layout and call bind. bind reuses the root as liner, then looks up title and txtmsg
 * in that order. It throws a NullPointerException naming the first one missing.
 */
package com.jalsanex.countdown.databinding;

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

import com.jalsanex.countdown.R;

public final class FontcountdownWidgetextralargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView txtmsg;

  private FontcountdownWidgetextralargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liner, @NonNull TextView title, @NonNull ImageView txtmsg) {
    this.rootView = rootView;
    this.liner = liner;
    this.title = title;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontcountdownWidgetextralargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontcountdownWidgetextralargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. Attaching, if asked, is done by
    // addView.
    View root = inflater.inflate(R.layout.fontcountdown_widgetextralarge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontcountdownWidgetextralargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is set. A root that is not a LinearLayout throws ClassCastException
      // here rather than taking the missing-view path.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      ImageView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      return new FontcountdownWidgetextralargeBinding((LinearLayout) rootView, liner, title,
          txtmsg);
    }
    // Reached only via a break, with id holding the failed lookup. Example: a missing txtmsg gives
    // a message ending in id/txtmsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
