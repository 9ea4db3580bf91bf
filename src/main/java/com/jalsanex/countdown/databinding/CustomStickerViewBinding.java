/*
 * Binds the custom_sticker_view layout, a RelativeLayout root holding a RecyclerView and a title
 * TextView, to typed final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the recycler view, then the title, and throws a NullPointerException naming
 * the first absent id.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class CustomStickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView stickersRecyclerView;

  @NonNull
  public final TextView txtTitle;

  private CustomStickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView stickersRecyclerView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.stickersRecyclerView = stickersRecyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A given parent only supplies
    // layout params, and the view is attached only if attachToParent asks for it.
    View root = inflater.inflate(R.layout.custom_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks straight to the error path, while id still holds the id
    // that failed.
    missingId: {
      // Checked before txt_title, so when both are missing the message names
      // stickers_recycler_view.
      id = R.id.stickers_recycler_view;
      RecyclerView stickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found views. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CustomStickerViewBinding((RelativeLayout) rootView, stickersRecyclerView,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
