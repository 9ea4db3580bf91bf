/*
 * Binds the greetings list item layout, a RelativeLayout root around one TextView for the
 * greeting. Callers inflate it or bind an existing row view. bind checks that the text view is
 * present and returns the binding, or else throws a NullPointerException naming the missing id.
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

public final class GreetingsListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtGreeting;

  private GreetingsListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtGreeting) {
    this.rootView = rootView;
    this.txtGreeting = txtGreeting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a parent, when given, only shapes the layout params unless
    // attachToParent adds the row.
    View root = inflater.inflate(R.layout.greetings_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingsListItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The single required child; its absence is the only way to reach the throw below.
      id = R.id.txt_greeting;
      TextView txtGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtGreeting == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a RelativeLayout.
      return new GreetingsListItemsBinding((RelativeLayout) rootView, txtGreeting);
    }
    // The id is turned into its resource name so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
