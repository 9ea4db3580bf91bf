/*
 * Wraps the large font countdown widget layout, a LinearLayout holding a title TextView and an
 * ImageView, so callers reach those views through typed fields instead of repeated lookups.
 * Callers get an instance from either inflate method, which inflates the layout and hands it to
 * bind, or they call bind directly on a view that is already inflated. bind checks each required
 * child and either builds the object or throws.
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

public final class FontcountdownWidgetlargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because the layout's root carries this id; no child search is
   * made for it.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView txtmsg;

  private FontcountdownWidgetlargeBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FontcountdownWidgetlargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontcountdownWidgetlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself; the addView below does that
    // only when asked, so the view is added at most once.
    View root = inflater.inflate(R.layout.fontcountdown_widgetlarge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontcountdownWidgetlargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast from the root instead of found among its children; a root that is not a LinearLayout
      // throws ClassCastException here.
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

      return new FontcountdownWidgetlargeBinding((LinearLayout) rootView, liner, title, txtmsg);
    }
    // Turns the numeric id into its resource name for the message; a missing title gives a name
    // ending in "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
