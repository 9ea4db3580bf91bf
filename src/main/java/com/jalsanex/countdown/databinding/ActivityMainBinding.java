/*
 * Binds the activity_main layout to typed fields so callers can reach its views without their own
 * lookups. Callers either call inflate, which creates the layout and hands it to bind, or call
 * bind on a root they already have. bind looks up twenty-five children by id in a fixed order. It
 * stores the root RelativeLayout twice, as rootView and as mainRelativeLayout. If any lookup finds
 * nothing, no binding is built and a NullPointerException names the first missing id.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this object. bind passes the same cast root here and to mainRelativeLayout, so
   * both fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field except mainRelativeLayout is filled from a child that bind found by id. A
   * binding exists only after all of those lookups returned non-null.
   */
  @NonNull
  public final LinearLayout adlayout;

  @NonNull
  public final ImageView create;

  @NonNull
  public final ImageView fontseting;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView geeting;

  @NonNull
  public final ImageView imgFont;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivinfo;

  @NonNull
  public final LinearLayout laycreate;

  @NonNull
  public final LinearLayout layfont;

  @NonNull
  public final LinearLayout laygreeting;

  @NonNull
  public final LinearLayout layshare;

  @NonNull
  public final LinearLayout linrar;

  @NonNull
  public final LinearLayout llinfo;

  /**
   * This field is not looked up by id. It is the root itself, so it can never appear in the
   * missing-view message.
   */
  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvUntilChristmas;

  @NonNull
  public final TextView tvinfo;

  @NonNull
  public final TextView txtcreeting;

  @NonNull
  public final TextView txtfont;

  @NonNull
  public final TextView txtgreeting;

  @NonNull
  public final TextView txtshare;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * The constructor stores the references without checking them again.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adlayout,
      @NonNull ImageView create, @NonNull ImageView fontseting, @NonNull RelativeLayout footer,
      @NonNull ImageView geeting, @NonNull ImageView imgFont, @NonNull ImageView imgMore,
      @NonNull ImageView ivinfo, @NonNull LinearLayout laycreate, @NonNull LinearLayout layfont,
      @NonNull LinearLayout laygreeting, @NonNull LinearLayout layshare,
      @NonNull LinearLayout linrar, @NonNull LinearLayout llinfo,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull ImageView share,
      @NonNull TextView tvDays, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds, @NonNull TextView tvUntilChristmas, @NonNull TextView tvinfo,
      @NonNull TextView txtcreeting, @NonNull TextView txtfont, @NonNull TextView txtgreeting,
      @NonNull TextView txtshare) {
    this.rootView = rootView;
    this.adlayout = adlayout;
    this.create = create;
    this.fontseting = fontseting;
    this.footer = footer;
    this.geeting = geeting;
    this.imgFont = imgFont;
    this.imgMore = imgMore;
    this.ivinfo = ivinfo;
    this.laycreate = laycreate;
    this.layfont = layfont;
    this.laygreeting = laygreeting;
    this.layshare = layshare;
    this.linrar = linrar;
    this.llinfo = llinfo;
    this.mainRelativeLayout = mainRelativeLayout;
    this.share = share;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvUntilChristmas = tvUntilChristmas;
    this.tvinfo = tvinfo;
    this.txtcreeting = txtcreeting;
    this.txtfont = txtfont;
    this.txtgreeting = txtgreeting;
    this.txtshare = txtshare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the root without casting the
    // ViewBinding result.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached. The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens on the next line, so bind receives the same root either way.
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches rootView for each child id, stopping at the first lookup that returns null. It
   * builds the binding only after the whole sequence succeeds, and otherwise converts the failing
   * id into a readable error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first absent
    // view in listed order. For example, if tvHours (the 17th lookup) and txtshare (the 25th) are
    // both absent, the break happens at tvHours. The later lookups never run, and only tvHours is
    // reported.
    missingId: {
      id = R.id.adlayout;
      LinearLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.create;
      ImageView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.fontseting;
      ImageView fontseting = ViewBindings.findChildViewById(rootView, id);
      if (fontseting == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.geeting;
      ImageView geeting = ViewBindings.findChildViewById(rootView, id);
      if (geeting == null) {
        break missingId;
      }

      id = R.id.imgFont;
      ImageView imgFont = ViewBindings.findChildViewById(rootView, id);
      if (imgFont == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ivinfo;
      ImageView ivinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivinfo == null) {
        break missingId;
      }

      id = R.id.laycreate;
      LinearLayout laycreate = ViewBindings.findChildViewById(rootView, id);
      if (laycreate == null) {
        break missingId;
      }

      id = R.id.layfont;
      LinearLayout layfont = ViewBindings.findChildViewById(rootView, id);
      if (layfont == null) {
        break missingId;
      }

      id = R.id.laygreeting;
      LinearLayout laygreeting = ViewBindings.findChildViewById(rootView, id);
      if (laygreeting == null) {
        break missingId;
      }

      id = R.id.layshare;
      LinearLayout layshare = ViewBindings.findChildViewById(rootView, id);
      if (layshare == null) {
        break missingId;
      }

      id = R.id.linrar;
      LinearLayout linrar = ViewBindings.findChildViewById(rootView, id);
      if (linrar == null) {
        break missingId;
      }

      id = R.id.llinfo;
      LinearLayout llinfo = ViewBindings.findChildViewById(rootView, id);
      if (llinfo == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the fourteen earlier lookups pass, so a missing
      // earlier child is reported first.
      RelativeLayout mainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvUntilChristmas;
      TextView tvUntilChristmas = ViewBindings.findChildViewById(rootView, id);
      if (tvUntilChristmas == null) {
        break missingId;
      }

      id = R.id.tvinfo;
      TextView tvinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvinfo == null) {
        break missingId;
      }

      id = R.id.txtcreeting;
      TextView txtcreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtcreeting == null) {
        break missingId;
      }

      id = R.id.txtfont;
      TextView txtfont = ViewBindings.findChildViewById(rootView, id);
      if (txtfont == null) {
        break missingId;
      }

      id = R.id.txtgreeting;
      TextView txtgreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtgreeting == null) {
        break missingId;
      }

      id = R.id.txtshare;
      TextView txtshare = ViewBindings.findChildViewById(rootView, id);
      if (txtshare == null) {
        break missingId;
      }

      // This line is reached only when all twenty-five lookups returned non-null. rootView is cast
      // again here, giving the same object as mainRelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, adlayout, create, fontseting,
          footer, geeting, imgFont, imgMore, ivinfo, laycreate, layfont, laygreeting, layshare,
          linrar, llinfo, mainRelativeLayout, share, tvDays, tvHours, tvMinutes, tvSeconds,
          tvUntilChristmas, tvinfo, txtcreeting, txtfont, txtgreeting, txtshare);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
