/*
 * Binds the greeting detail screen: a share button, an ad TemplateView, an included toolbar and a
 * TextView for the greeting text. inflate creates the view tree and passes it to bind. bind looks
 * up each child in a fixed order, wraps the toolbar include in its own ToolBarBinding, and then
 * returns the filled-in object or throws with the first absent id. The fields are final and set
 * once, so an instance always points at the views it was bound to.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class GreetingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TemplateView nativeTemplateView;

  /**
   * Nested binding for the included toolbar layout rather than a raw View; the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView txtGratting;

  private GreetingDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull TemplateView nativeTemplateView, @NonNull ToolBarBinding toolbar,
      @NonNull TextView txtGratting) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.nativeTemplateView = nativeTemplateView;
    this.toolbar = toolbar;
    this.txtGratting = txtGratting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached (false) and attaches only when attachToParent is set, so a given parent
    // still supplies layout params even when the view is not added to it.
    View root = inflater.inflate(R.layout.greeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.nativeTemplateView;
      TemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      // The include is found by the id on its include tag, then handed to ToolBarBinding.bind; the
      // null check comes first so a missing include is reported under this id.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.txt_gratting;
      TextView txtGratting = ViewBindings.findChildViewById(rootView, id);
      if (txtGratting == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type throws ClassCastException here,
      // after all children were found.
      return new GreetingDetailBinding((RelativeLayout) rootView, btnShare, nativeTemplateView,
          binding_toolbar, txtGratting);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one; with btn_share present but nativeTemplateView absent, the message names
    // nativeTemplateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
