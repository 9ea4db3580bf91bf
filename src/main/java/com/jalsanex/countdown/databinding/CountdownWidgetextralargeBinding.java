/*
 * Wraps a tree built from countdown_widgetextralarge, whose root must be a LinearLayout, and
 * exposes six descendants by id as final fields. It uses the same ids as CountdownWidgetBinding
 * (n_day_1, n_hour_1, n_minute_1, n_second_1, title, widget_container), but its inflate overloads
 * read this layout resource. bind checks the ids in that order and returns a binding only when all
 * are present. Otherwise it throws a NullPointerException with the first missing id's resource
 * name.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

/**
 * Immutable once built: every field is final and is set once by the private constructor.
 */
public final class CountdownWidgetextralargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nDay1;

  @NonNull
  public final TextView nHour1;

  @NonNull
  public final TextView nMinute1;

  @NonNull
  public final TextView nSecond1;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Parameter order must match the argument order in bind; five of the parameters are TextViews,
   * so a swap among them would compile silently.
   */
  private CountdownWidgetextralargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nDay1, @NonNull TextView nHour1, @NonNull TextView nMinute1,
      @NonNull TextView nSecond1, @NonNull TextView title,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.nDay1 = nDay1;
    this.nHour1 = nHour1;
    this.nMinute1 = nMinute1;
    this.nSecond1 = nSecond1;
    this.title = title;
    this.widgetContainer = widgetContainer;
  }

  /**
   * Gives back the root passed to bind, typed as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static CountdownWidgetextralargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownWidgetextralargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.countdown_widgetextralarge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup in bind fails after addView, the root stays added to parent when the exception
    // leaves this method.
    return bind(root);
  }

  @NonNull
  public static CountdownWidgetextralargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      // id is set before each search, so on a null result it already holds the value the error
      // path reports.
      id = R.id.n_day_1;
      TextView nDay1 = ViewBindings.findChildViewById(rootView, id);
      if (nDay1 == null) {
        break missingId;
      }

      id = R.id.n_hour_1;
      TextView nHour1 = ViewBindings.findChildViewById(rootView, id);
      if (nHour1 == null) {
        break missingId;
      }

      id = R.id.n_minute_1;
      TextView nMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (nMinute1 == null) {
        break missingId;
      }

      id = R.id.n_second_1;
      TextView nSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (nSecond1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Runs only after all six views are found; the root itself is cast, so a root of any other
      // class throws ClassCastException.
      return new CountdownWidgetextralargeBinding((LinearLayout) rootView, nDay1, nHour1, nMinute1,
          nSecond1, title, widgetContainer);
    }
    // getResourceName yields the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
