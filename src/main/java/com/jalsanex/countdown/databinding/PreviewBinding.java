/*
 * Holds typed references to the views of the preview layout, so callers do not need to look each
 * one up by id. Both inflate overloads inflate the preview layout and pass the root to bind; a
 * caller can also hand an already inflated root straight to bind. bind searches for nineteen
 * descendant views in a fixed order and builds the binding only when every one is found. At the
 * first absent id it stops and throws an exception naming that id. The root must be a
 * RelativeLayout, and getRoot returns that same object.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;
import com.jalsanex.countdown.motionview.MotionView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class PreviewBinding implements ViewBinding {
  /**
   * Top view of the layout, the object passed to bind. It stays private and is reached through
   * getRoot, while the child views below are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on holds the descendant that bind found by its matching id. None
   * can be null once a binding exists, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final LinearLayout bannerLayoutMain;

  @NonNull
  public final FloatingActionButton fabDcr;

  @NonNull
  public final FloatingActionButton fabFont;

  @NonNull
  public final FloatingActionButton fabInc;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton favColorPicker;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivDeleteEntity;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearBackground;

  @NonNull
  public final LinearLayout linearGreetings;

  @NonNull
  public final LinearLayout linearPhoto;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearSticker;

  @NonNull
  public final LinearLayout linearTxt;

  @NonNull
  public final LinearLayout loddingLayout;

  @NonNull
  public final MotionView mainMotionView;

  @NonNull
  public final RelativeLayout releMain;

  @NonNull
  public final TextView txtpreview;

  /**
   * Private, so bind is the only place an instance is made. Every argument has already been
   * null-checked there, and the constructor stores them without further checks.
   */
  private PreviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bannerLayoutMain,
      @NonNull FloatingActionButton fabDcr, @NonNull FloatingActionButton fabFont,
      @NonNull FloatingActionButton fabInc, @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton favColorPicker, @NonNull ImageView imgBackground,
      @NonNull ImageView ivDeleteEntity, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearBackground, @NonNull LinearLayout linearGreetings,
      @NonNull LinearLayout linearPhoto, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearSticker, @NonNull LinearLayout linearTxt,
      @NonNull LinearLayout loddingLayout, @NonNull MotionView mainMotionView,
      @NonNull RelativeLayout releMain, @NonNull TextView txtpreview) {
    this.rootView = rootView;
    this.bannerLayoutMain = bannerLayoutMain;
    this.fabDcr = fabDcr;
    this.fabFont = fabFont;
    this.fabInc = fabInc;
    this.fabMenu = fabMenu;
    this.favColorPicker = favColorPicker;
    this.imgBackground = imgBackground;
    this.ivDeleteEntity = ivDeleteEntity;
    this.linear = linear;
    this.linearBackground = linearBackground;
    this.linearGreetings = linearGreetings;
    this.linearPhoto = linearPhoto;
    this.linearSave = linearSave;
    this.linearSticker = linearSticker;
    this.linearTxt = linearTxt;
    this.loddingLayout = loddingLayout;
    this.mainMotionView = mainMotionView;
    this.releMain = releMain;
    this.txtpreview = txtpreview;
  }

  /**
   * Returns exactly the view given to bind, already narrowed to RelativeLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater applies no container layout params and the root is not
   * attached anywhere.
   */
  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed even when attaching. With true, the inflater would return the parent instead
    // of the layout root, and bind would search the wrong view. When parent is non-null, it still
    // supplies layout params for root. attachToParent true requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name the missing one.
    int id;
    // Each step assigns id, searches, and on a null result breaks out of this labeled block. That
    // skips the return and falls through to the throw. For example, if every view except fab_font
    // exists, the break happens with id equal to R.id.fab_font, and the message names that entry.
    // Only the first missing id in this order is ever reported.
    missingId: {
      id = R.id.banner_layout_main;
      LinearLayout bannerLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutMain == null) {
        break missingId;
      }

      id = R.id.fab_dcr;
      FloatingActionButton fabDcr = ViewBindings.findChildViewById(rootView, id);
      if (fabDcr == null) {
        break missingId;
      }

      id = R.id.fab_font;
      FloatingActionButton fabFont = ViewBindings.findChildViewById(rootView, id);
      if (fabFont == null) {
        break missingId;
      }

      id = R.id.fab_inc;
      FloatingActionButton fabInc = ViewBindings.findChildViewById(rootView, id);
      if (fabInc == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fav_color_picker;
      FloatingActionButton favColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (favColorPicker == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_delete_entity;
      ImageView ivDeleteEntity = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEntity == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_background;
      LinearLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.linear_greetings;
      LinearLayout linearGreetings = ViewBindings.findChildViewById(rootView, id);
      if (linearGreetings == null) {
        break missingId;
      }

      id = R.id.linear_photo;
      LinearLayout linearPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoto == null) {
        break missingId;
      }

      id = R.id.linear_save;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linear_sticker;
      LinearLayout linearSticker = ViewBindings.findChildViewById(rootView, id);
      if (linearSticker == null) {
        break missingId;
      }

      id = R.id.linear_txt;
      LinearLayout linearTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearTxt == null) {
        break missingId;
      }

      id = R.id.lodding_layout;
      LinearLayout loddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loddingLayout == null) {
        break missingId;
      }

      id = R.id.main_motion_view;
      MotionView mainMotionView = ViewBindings.findChildViewById(rootView, id);
      if (mainMotionView == null) {
        break missingId;
      }

      id = R.id.rele_main;
      RelativeLayout releMain = ViewBindings.findChildViewById(rootView, id);
      if (releMain == null) {
        break missingId;
      }

      id = R.id.txtpreview;
      TextView txtpreview = ViewBindings.findChildViewById(rootView, id);
      if (txtpreview == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast runs after the searches and
      // throws ClassCastException if rootView is not a RelativeLayout.
      return new PreviewBinding((RelativeLayout) rootView, bannerLayoutMain, fabDcr, fabFont,
          fabInc, fabMenu, favColorPicker, imgBackground, ivDeleteEntity, linear, linearBackground,
          linearGreetings, linearPhoto, linearSave, linearSticker, linearTxt, loddingLayout,
          mainMotionView, releMain, txtpreview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. The failure is a thrown NullPointerException rather than a binding with a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
