/*
 * Ties the views of the configuration layout to typed fields so callers can reach them without
 * their own id lookups. Either inflate overload builds the view tree from R.layout.configuration
 * and hands its root to bind; a caller that already has an inflated tree calls bind directly. bind
 * looks up all 32 ids in a fixed order and calls the private constructor only when every one is
 * found. The resulting object keeps the root RelativeLayout plus buttons, linear layouts and text
 * views as final fields, so a binding never holds a null view. A missing id ends the build with a
 * NullPointerException naming that id's resource.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

/**
 * Instances come only from bind, called directly or through either inflate, because the
 * constructor is private.
 */
public final class ConfigurationBinding implements ViewBinding {
  /**
   * The root that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant of the root whose id has the same name. bind has
   * already checked that it exists, so callers can use it without a null test.
   */
  @NonNull
  public final LinearLayout ImprintMTShadow;

  @NonNull
  public final Button btnBelshaw;

  @NonNull
  public final Button btnForteMt;

  @NonNull
  public final Button btnHarrington;

  @NonNull
  public final Button btnHelvetica;

  @NonNull
  public final Button btnImprintMTShadow;

  @NonNull
  public final Button btnZenOldMinch;

  @NonNull
  public final Button btnimpact;

  @NonNull
  public final Button btnrajdhani;

  @NonNull
  public final Button btnteko;

  @NonNull
  public final Button btnwaltograph42;

  @NonNull
  public final LinearLayout forteMt;

  @NonNull
  public final LinearLayout impact;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linerBelshaw;

  @NonNull
  public final LinearLayout llHarrington;

  @NonNull
  public final LinearLayout llHelvetica;

  @NonNull
  public final LinearLayout llZenOldMinch;

  @NonNull
  public final LinearLayout llrajdhani;

  @NonNull
  public final LinearLayout llteko;

  @NonNull
  public final LinearLayout llwaltograph42;

  /**
   * Looked up after all the btn and layout ids, so a missing okbutton is reported only when every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final Button okbutton;

  @NonNull
  public final TextView tvForteMt;

  @NonNull
  public final TextView tvHarrington;

  @NonNull
  public final TextView tvHelvetica;

  @NonNull
  public final TextView tvImprintMTShadow;

  @NonNull
  public final TextView tvZenOldMinch;

  @NonNull
  public final TextView tvimpact;

  @NonNull
  public final TextView tvrajdhani;

  @NonNull
  public final TextView tvteko;

  @NonNull
  public final TextView tvwaltograph42;

  @NonNull
  public final TextView txttwo;

  /**
   * Takes the root and the 32 views in the same order bind finds and passes them. Many
   * neighbouring parameters share a type, so swapping two of them would still compile; keep this
   * order matched with the call in bind.
   */
  private ConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ImprintMTShadow, @NonNull Button btnBelshaw, @NonNull Button btnForteMt,
      @NonNull Button btnHarrington, @NonNull Button btnHelvetica,
      @NonNull Button btnImprintMTShadow, @NonNull Button btnZenOldMinch,
      @NonNull Button btnimpact, @NonNull Button btnrajdhani, @NonNull Button btnteko,
      @NonNull Button btnwaltograph42, @NonNull LinearLayout forteMt, @NonNull LinearLayout impact,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linerBelshaw,
      @NonNull LinearLayout llHarrington, @NonNull LinearLayout llHelvetica,
      @NonNull LinearLayout llZenOldMinch, @NonNull LinearLayout llrajdhani,
      @NonNull LinearLayout llteko, @NonNull LinearLayout llwaltograph42,
      @NonNull Button okbutton, @NonNull TextView tvForteMt, @NonNull TextView tvHarrington,
      @NonNull TextView tvHelvetica, @NonNull TextView tvImprintMTShadow,
      @NonNull TextView tvZenOldMinch, @NonNull TextView tvimpact, @NonNull TextView tvrajdhani,
      @NonNull TextView tvteko, @NonNull TextView tvwaltograph42, @NonNull TextView txttwo) {
    // Stores each argument with no further checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.ImprintMTShadow = ImprintMTShadow;
    this.btnBelshaw = btnBelshaw;
    this.btnForteMt = btnForteMt;
    this.btnHarrington = btnHarrington;
    this.btnHelvetica = btnHelvetica;
    this.btnImprintMTShadow = btnImprintMTShadow;
    this.btnZenOldMinch = btnZenOldMinch;
    this.btnimpact = btnimpact;
    this.btnrajdhani = btnrajdhani;
    this.btnteko = btnteko;
    this.btnwaltograph42 = btnwaltograph42;
    this.forteMt = forteMt;
    this.impact = impact;
    this.linearLayout = linearLayout;
    this.linerBelshaw = linerBelshaw;
    this.llHarrington = llHarrington;
    this.llHelvetica = llHelvetica;
    this.llZenOldMinch = llZenOldMinch;
    this.llrajdhani = llrajdhani;
    this.llteko = llteko;
    this.llwaltograph42 = llwaltograph42;
    this.okbutton = okbutton;
    this.tvForteMt = tvForteMt;
    this.tvHarrington = tvHarrington;
    this.tvHelvetica = tvHelvetica;
    this.tvImprintMTShadow = tvImprintMTShadow;
    this.tvZenOldMinch = tvZenOldMinch;
    this.tvimpact = tvimpact;
    this.tvrajdhani = tvrajdhani;
    this.tvteko = tvteko;
    this.tvwaltograph42 = tvwaltograph42;
    this.txttwo = txttwo;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the returned root
   * belongs to no hierarchy until the caller places it in one.
   */
  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the inflater only uses parent for the
    // root's layout params. Inflating with true would make inflate return parent instead of the
    // layout's root, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.configuration, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups after any attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if it is a RelativeLayout holding all 32 ids beneath it.
   * findChildViewById searches the root's children and their descendants, so the root's own id is
   * never matched.
   */
  @NonNull
  public static ConfigurationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception below.
    int id;
    // The labelled block lets every failed lookup exit to the same error code, with id still
    // holding the id that failed, without a separate flag.
    missingId: {
      id = R.id.ImprintMTShadow;
      // The generic result is cast to the declared type. A view with this id but of another class
      // throws ClassCastException here rather than reaching the missing-id error; the same holds
      // for each lookup below.
      LinearLayout ImprintMTShadow = ViewBindings.findChildViewById(rootView, id);
      if (ImprintMTShadow == null) {
        break missingId;
      }

      // Lookups run strictly in this order and stop at the first null. If both btnBelshaw and
      // okbutton are absent, id is R.id.btnBelshaw at the break, so only btnBelshaw is named.
      id = R.id.btnBelshaw;
      Button btnBelshaw = ViewBindings.findChildViewById(rootView, id);
      if (btnBelshaw == null) {
        break missingId;
      }

      id = R.id.btnForteMt;
      Button btnForteMt = ViewBindings.findChildViewById(rootView, id);
      if (btnForteMt == null) {
        break missingId;
      }

      id = R.id.btnHarrington;
      Button btnHarrington = ViewBindings.findChildViewById(rootView, id);
      if (btnHarrington == null) {
        break missingId;
      }

      id = R.id.btnHelvetica;
      Button btnHelvetica = ViewBindings.findChildViewById(rootView, id);
      if (btnHelvetica == null) {
        break missingId;
      }

      id = R.id.btnImprintMTShadow;
      Button btnImprintMTShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnImprintMTShadow == null) {
        break missingId;
      }

      id = R.id.btnZenOldMinch;
      Button btnZenOldMinch = ViewBindings.findChildViewById(rootView, id);
      if (btnZenOldMinch == null) {
        break missingId;
      }

      id = R.id.btnimpact;
      Button btnimpact = ViewBindings.findChildViewById(rootView, id);
      if (btnimpact == null) {
        break missingId;
      }

      id = R.id.btnrajdhani;
      Button btnrajdhani = ViewBindings.findChildViewById(rootView, id);
      if (btnrajdhani == null) {
        break missingId;
      }

      id = R.id.btnteko;
      Button btnteko = ViewBindings.findChildViewById(rootView, id);
      if (btnteko == null) {
        break missingId;
      }

      id = R.id.btnwaltograph42;
      Button btnwaltograph42 = ViewBindings.findChildViewById(rootView, id);
      if (btnwaltograph42 == null) {
        break missingId;
      }

      id = R.id.forteMt;
      LinearLayout forteMt = ViewBindings.findChildViewById(rootView, id);
      if (forteMt == null) {
        break missingId;
      }

      id = R.id.impact;
      LinearLayout impact = ViewBindings.findChildViewById(rootView, id);
      if (impact == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linerBelshaw;
      LinearLayout linerBelshaw = ViewBindings.findChildViewById(rootView, id);
      if (linerBelshaw == null) {
        break missingId;
      }

      id = R.id.llHarrington;
      LinearLayout llHarrington = ViewBindings.findChildViewById(rootView, id);
      if (llHarrington == null) {
        break missingId;
      }

      id = R.id.llHelvetica;
      LinearLayout llHelvetica = ViewBindings.findChildViewById(rootView, id);
      if (llHelvetica == null) {
        break missingId;
      }

      id = R.id.llZenOldMinch;
      LinearLayout llZenOldMinch = ViewBindings.findChildViewById(rootView, id);
      if (llZenOldMinch == null) {
        break missingId;
      }

      id = R.id.llrajdhani;
      LinearLayout llrajdhani = ViewBindings.findChildViewById(rootView, id);
      if (llrajdhani == null) {
        break missingId;
      }

      id = R.id.llteko;
      LinearLayout llteko = ViewBindings.findChildViewById(rootView, id);
      if (llteko == null) {
        break missingId;
      }

      id = R.id.llwaltograph42;
      LinearLayout llwaltograph42 = ViewBindings.findChildViewById(rootView, id);
      if (llwaltograph42 == null) {
        break missingId;
      }

      id = R.id.okbutton;
      Button okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      id = R.id.tvForteMt;
      TextView tvForteMt = ViewBindings.findChildViewById(rootView, id);
      if (tvForteMt == null) {
        break missingId;
      }

      id = R.id.tvHarrington;
      TextView tvHarrington = ViewBindings.findChildViewById(rootView, id);
      if (tvHarrington == null) {
        break missingId;
      }

      id = R.id.tvHelvetica;
      TextView tvHelvetica = ViewBindings.findChildViewById(rootView, id);
      if (tvHelvetica == null) {
        break missingId;
      }

      id = R.id.tvImprintMTShadow;
      TextView tvImprintMTShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvImprintMTShadow == null) {
        break missingId;
      }

      id = R.id.tvZenOldMinch;
      TextView tvZenOldMinch = ViewBindings.findChildViewById(rootView, id);
      if (tvZenOldMinch == null) {
        break missingId;
      }

      id = R.id.tvimpact;
      TextView tvimpact = ViewBindings.findChildViewById(rootView, id);
      if (tvimpact == null) {
        break missingId;
      }

      id = R.id.tvrajdhani;
      TextView tvrajdhani = ViewBindings.findChildViewById(rootView, id);
      if (tvrajdhani == null) {
        break missingId;
      }

      id = R.id.tvteko;
      TextView tvteko = ViewBindings.findChildViewById(rootView, id);
      if (tvteko == null) {
        break missingId;
      }

      id = R.id.tvwaltograph42;
      TextView tvwaltograph42 = ViewBindings.findChildViewById(rootView, id);
      if (tvwaltograph42 == null) {
        break missingId;
      }

      id = R.id.txttwo;
      TextView txttwo = ViewBindings.findChildViewById(rootView, id);
      if (txttwo == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast still throws
      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ConfigurationBinding((RelativeLayout) rootView, ImprintMTShadow, btnBelshaw,
          btnForteMt, btnHarrington, btnHelvetica, btnImprintMTShadow, btnZenOldMinch, btnimpact,
          btnrajdhani, btnteko, btnwaltograph42, forteMt, impact, linearLayout, linerBelshaw,
          llHarrington, llHelvetica, llZenOldMinch, llrajdhani, llteko, llwaltograph42, okbutton,
          tvForteMt, tvHarrington, tvHelvetica, tvImprintMTShadow, tvZenOldMinch, tvimpact,
          tvrajdhani, tvteko, tvwaltograph42, txttwo);
    }
    // Turns the stored int id into its full resource name, in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Being a NullPointerException, it propagates out of inflate as well as bind to any caller
    // that does not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
