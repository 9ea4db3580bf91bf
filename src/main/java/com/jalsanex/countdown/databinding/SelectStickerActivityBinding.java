/*
 * Binds the sticker selection layout, whose root view is itself the RecyclerView, so bind needs no
 * id lookups. Both inflate overloads inflate select_sticker_activity, optionally add the root to a
 * parent with addView, and hand it to bind, which checks it and wraps it.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalsanex.countdown.R;

public final class SelectStickerActivityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView stickersRecyclerView;

  private SelectStickerActivityBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView stickersRecyclerView) {
    this.rootView = rootView;
    this.stickersRecyclerView = stickersRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated RecyclerView rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.select_sticker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStickerActivityBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, because the annotation is not enforced at
    // runtime. A null root fails here with the parameter name instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stickersRecyclerView ends up as the same object as rootView. A root of any other type throws
    // ClassCastException here.
    RecyclerView stickersRecyclerView = (RecyclerView) rootView;

    return new SelectStickerActivityBinding((RecyclerView) rootView, stickersRecyclerView);
  }
}
