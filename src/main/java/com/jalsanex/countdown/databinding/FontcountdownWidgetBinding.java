/*
 * Binds the fontcountdown_widget layout to typed final fields. The layout is a LinearLayout root
 * with seven required children, six ImageViews and one TextView. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up dot1, dot2, n_hour_1, n_minute_1, n_second_1,
 * title and txtmsg in that order. The liner field is the root itself. The first child found
 * missing ends binding with a NullPointerException naming its id.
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

public final class FontcountdownWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  /**
   * Same object as rootView, since bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final ImageView nHour1;

  @NonNull
  public final ImageView nMinute1;

  @NonNull
  public final ImageView nSecond1;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView txtmsg;

  private FontcountdownWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull LinearLayout liner, @NonNull ImageView nHour1,
      @NonNull ImageView nMinute1, @NonNull ImageView nSecond1, @NonNull TextView title,
      @NonNull ImageView txtmsg) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.liner = liner;
    this.nHour1 = nHour1;
    this.nMinute1 = nMinute1;
    this.nSecond1 = nSecond1;
    this.title = title;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontcountdownWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontcountdownWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.fontcountdown_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontcountdownWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // Uses the root itself, so no id is set and no null check follows. A root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.n_hour_1;
      ImageView nHour1 = ViewBindings.findChildViewById(rootView, id);
      if (nHour1 == null) {
        break missingId;
      }

      id = R.id.n_minute_1;
      ImageView nMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (nMinute1 == null) {
        break missingId;
      }

      id = R.id.n_second_1;
      ImageView nSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (nSecond1 == null) {
        break missingId;
      }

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

      return new FontcountdownWidgetBinding((LinearLayout) rootView, dot1, dot2, liner, nHour1,
          nMinute1, nSecond1, title, txtmsg);
    }
    // Trace: if dot1, dot2 and n_hour_1 are found but n_minute_1 is not, id is still
    // R.id.n_minute_1. The message then ends with id/n_minute_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
