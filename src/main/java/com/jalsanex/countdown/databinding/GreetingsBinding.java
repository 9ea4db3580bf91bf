/*
 * Binds the greetings list screen: a LinearLayout marked by id as the ad container, a ListView and
 * an included toolbar, all under a RelativeLayout root. inflate builds the tree and calls bind.
 * bind finds the three children in a fixed order, wraps the toolbar in a ToolBarBinding and builds
 * the object, or stops at the first gap and throws with that view's resource name. Code that holds
 * an instance then reads the list and ad container straight from its fields.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class GreetingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ToolBarBinding toolbar;

  private GreetingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull ListView listview, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.listview = listview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view, equal to passing a null parent and false.
   */
  @NonNull
  public static GreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent decides that on its own, so with a parent
    // and false the view takes the parent's layout params but stays outside it.
    View root = inflater.inflate(R.layout.greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order adsLayout, listview, toolbar decides which name is reported when several
      // are absent; with all three gone, the message names adsLayout.
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolBarBinding.bind always receives a view that
      // was found.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new GreetingsBinding((RelativeLayout) rootView, adsLayout, listview, binding_toolbar);
    }
    // Builds the message from the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
