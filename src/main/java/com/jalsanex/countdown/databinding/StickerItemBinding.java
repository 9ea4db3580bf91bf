/*
 * Binds the single-view sticker item layout, an ImageView that is both the root and stickerImage.
 * inflate builds the view from sticker_item, optionally adds it to a parent, and passes it to
 * bind, which only null-checks and casts it.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalsanex.countdown.R;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView stickerImage;

  private StickerItemBinding(@NonNull ImageView rootView, @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the item view, not the parent, as
    // the value handed to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root that is not an ImageView throws ClassCastException.
    ImageView stickerImage = (ImageView) rootView;

    return new StickerItemBinding((ImageView) rootView, stickerImage);
  }
}
