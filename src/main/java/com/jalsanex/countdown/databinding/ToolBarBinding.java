/*
 * Binds the tool_bar layout, a Toolbar root holding a back image, a RelativeLayout and a title
 * TextView. inflate reads tool_bar, optionally attaches the root with addView, and calls bind.
 * bind looks the three views up by id in the order imgback, reltoolbar, toolbar_title. It stops at
 * the first absent one and throws with its resource name, so when several are missing only the
 * earliest is reported. The Toolbar cast happens only after all three are found.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final RelativeLayout reltoolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgback,
      @NonNull RelativeLayout reltoolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgback = imgback;
    this.reltoolbar = reltoolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the Toolbar root rather than the parent. The
    // optional attach happens in addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name the missing one.
    int id;
    // If both reltoolbar and toolbar_title are absent, the break happens at reltoolbar and only
    // that id appears in the message.
    missingId: {
      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.reltoolbar;
      RelativeLayout reltoolbar = ViewBindings.findChildViewById(rootView, id);
      if (reltoolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a Toolbar throws
      // ClassCastException here.
      return new ToolBarBinding((Toolbar) rootView, imgback, reltoolbar, toolbarTitle);
    }
    // id still holds the value of the failed lookup, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
