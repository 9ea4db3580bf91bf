/*
 * Binds an image card layout, a CardView root holding a RoundRectCornerImageView. Inflating a new
 * view and binding an existing one both end in bind. bind requires the image child and returns a
 * binding whose relePhoto field and getRoot both point at the card.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;
import com.jalsanex.countdown.utils.RoundRectCornerImageView;

public final class ItemImageBackgroundCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundRectCornerImageView image;

  /**
   * Same CardView as rootView, because the card root carries this id itself.
   */
  @NonNull
  public final CardView relePhoto;

  private ItemImageBackgroundCardBinding(@NonNull CardView rootView,
      @NonNull RoundRectCornerImageView image, @NonNull CardView relePhoto) {
    this.rootView = rootView;
    this.image = image;
    this.relePhoto = relePhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBackgroundCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBackgroundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_background_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBackgroundCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // image is the only child looked up, so it is the only id the error path can report.
      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast from the root and not searched for, so a missing relePhoto id can never cause the
      // throw; a root that is not a CardView throws ClassCastException.
      CardView relePhoto = (CardView) rootView;

      // rootView and relePhoto are passed as the same object.
      return new ItemImageBackgroundCardBinding((CardView) rootView, image, relePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
