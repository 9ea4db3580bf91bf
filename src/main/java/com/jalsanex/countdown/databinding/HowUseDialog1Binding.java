/*
 * Binds the how-to-use dialog layout: an ad container, an included toolbar and a TextView that
 * previews the font size, all under a RelativeLayout root that is also exposed as main. inflate
 * creates the tree and calls bind. bind resolves adsLayout, toolbar and tvPreviewFontSize in that
 * order, wraps the toolbar in a ToolBarBinding and builds the object, or throws with the first one
 * absent.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class HowUseDialog1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Same object as rootView because the root carries this id, so it is reachable both through
   * getRoot and through this field.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvPreviewFontSize;

  private HowUseDialog1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull RelativeLayout main, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvPreviewFontSize) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.main = main;
    this.toolbar = toolbar;
    this.tvPreviewFontSize = tvPreviewFontSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowUseDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowUseDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent decides separately whether it is added to parent.
    View root = inflater.inflate(R.layout.how_use_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowUseDialog1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // Taken from the root instead of searched, so main can never be the reported missing id; a
      // root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, giving typed access to the toolbar's inner
      // views.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // Checked after the toolbar, so a layout missing both of them reports the toolbar id.
      id = R.id.tvPreviewFontSize;
      TextView tvPreviewFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFontSize == null) {
        break missingId;
      }

      return new HowUseDialog1Binding((RelativeLayout) rootView, adsLayout, main,
          binding_toolbar, tvPreviewFontSize);
    }
    // id holds the first missing id in search order, e.g. R.id.adsLayout when the ad container is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
