/*
 * Binds the countdown_widgetlarge layout: its LinearLayout root plus the descendants with ids
 * n_day_1, n_hour_1, n_minute_1, n_second_1, title and widget_container, held as final TextView
 * and LinearLayout fields. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a root they already have. bind fails fast:
 * the first id not found stops the search and raises a NullPointerException carrying that id's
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
 * A binding exists only if bind found all six views, so none of its fields is null.
 */
public final class CountdownWidgetlargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the first lookup in bind; if it is missing, the error names n_day_1 regardless of
   * which other views are also absent.
   */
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

  private CountdownWidgetlargeBinding(@NonNull LinearLayout rootView, @NonNull TextView nDay1,
      @NonNull TextView nHour1, @NonNull TextView nMinute1, @NonNull TextView nSecond1,
      @NonNull TextView title, @NonNull LinearLayout widgetContainer) {
    // Plain assignments; any check on the views happens in bind before this runs.
    this.rootView = rootView;
    this.nDay1 = nDay1;
    this.nHour1 = nHour1;
    this.nMinute1 = nMinute1;
    this.nSecond1 = nSecond1;
    this.title = title;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): nothing is attached and the root has no parent.
   */
  @NonNull
  public static CountdownWidgetlargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownWidgetlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the result is the layout root. With true the inflater would return
    // parent, and bind would look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.countdown_widgetlarge, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null, since this branch calls addView on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownWidgetlargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception below.
    int id;
    // Each failed lookup jumps out of this block with id unchanged; the successful path returns
    // from inside it and never reaches the throw.
    missingId: {
      id = R.id.n_day_1;
      // findChildViewById searches the root's children and their descendants, so a view is matched
      // only below the root, never the root itself.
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

      // Throws ClassCastException here if the root is not a LinearLayout, even when all six ids
      // were found.
      return new CountdownWidgetlargeBinding((LinearLayout) rootView, nDay1, nHour1, nMinute1,
          nSecond1, title, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name; for example, it holds the full name of n_second_1
    // if that was the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
