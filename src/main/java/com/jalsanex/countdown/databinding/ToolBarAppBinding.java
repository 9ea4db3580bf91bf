/*
 * Binds the app toolbar layout, a Toolbar root containing a title TextView. inflate reads
 * tool_bar_app, optionally attaches the root with addView, and calls bind. bind looks up the title
 * by id and throws with its resource name if it is absent. A root that is not a Toolbar makes the
 * cast in bind fail with ClassCastException.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class ToolBarAppBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle;

  private ToolBarAppBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated Toolbar for bind, while a non-null parent still
    // supplies its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarAppBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      // The title is searched for among the root's descendants. A null result breaks to the throw
      // below the block.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing title is reported before a wrong root type.
      return new ToolBarAppBinding((Toolbar) rootView, toolbarTitle);
    }
    // Converts the id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
