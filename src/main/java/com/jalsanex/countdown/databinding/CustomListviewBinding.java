/*
 * Binds the custom_listview layout, a RelativeLayout root holding a ListView and a title TextView,
 * to typed final fields. The inflate overloads inflate the layout and call bind. bind looks up
 * both children by id, list first, and fails with a NullPointerException naming the first one
 * absent.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class CustomListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView greetingsListview;

  @NonNull
  public final TextView txtTitle;

  private CustomListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView greetingsListview, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.greetingsListview = greetingsListview;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and the view is attached by addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the missing child for the
    // message below.
    missingId: {
      // Checked first, so if both children are missing the message names greetings_listview, not
      // txt_title.
      id = R.id.greetings_listview;
      ListView greetingsListview = ViewBindings.findChildViewById(rootView, id);
      if (greetingsListview == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even when both children were found.
      return new CustomListviewBinding((RelativeLayout) rootView, greetingsListview, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
