/*
 * Binds the views of the create_activity layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up thirteen required children by id in a fixed order. It wraps the
 * toolbar child in its own ToolBarBinding and then builds the instance through the private
 * constructor. A missing child stops binding with a NullPointerException that names the first
 * absent id.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class CreateActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the incoming view, so a root that is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnselectcolor;

  @NonNull
  public final EditText edttext;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Button greetringBtn;

  @NonNull
  public final RelativeLayout layedittext;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout relePreview;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Button selectfont;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvSeekbar;

  @NonNull
  public final TextView txtpreview;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private CreateActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnselectcolor,
      @NonNull EditText edttext, @NonNull FrameLayout flAdplaceholder,
      @NonNull RelativeLayout footer, @NonNull Button greetringBtn,
      @NonNull RelativeLayout layedittext, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout relePreview, @NonNull SeekBar seekbar, @NonNull Button selectfont,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvSeekbar, @NonNull TextView txtpreview) {
    this.rootView = rootView;
    this.btnselectcolor = btnselectcolor;
    this.edttext = edttext;
    this.flAdplaceholder = flAdplaceholder;
    this.footer = footer;
    this.greetringBtn = greetringBtn;
    this.layedittext = layedittext;
    this.layoutProgress = layoutProgress;
    this.relePreview = relePreview;
    this.seekbar = seekbar;
    this.selectfont = selectfont;
    this.toolbar = toolbar;
    this.tvSeekbar = tvSeekbar;
    this.txtpreview = txtpreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static CreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach, so the returned view stays the
    // layout root rather than the parent. Here the parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.create_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActivityBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id names the child that was missing.
    int id;
    // A null lookup breaks out to the error path below and skips the remaining lookups and the
    // constructor. Only reaching the return exits the block normally.
    missingId: {
      id = R.id.btnselectcolor;
      Button btnselectcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnselectcolor == null) {
        break missingId;
      }

      id = R.id.edttext;
      EditText edttext = ViewBindings.findChildViewById(rootView, id);
      if (edttext == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.greetring_btn;
      Button greetringBtn = ViewBindings.findChildViewById(rootView, id);
      if (greetringBtn == null) {
        break missingId;
      }

      id = R.id.layedittext;
      RelativeLayout layedittext = ViewBindings.findChildViewById(rootView, id);
      if (layedittext == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.relePreview;
      RelativeLayout relePreview = ViewBindings.findChildViewById(rootView, id);
      if (relePreview == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.selectfont;
      Button selectfont = ViewBindings.findChildViewById(rootView, id);
      if (selectfont == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to ToolBarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the tv_seekbar and txtpreview lookups, so the nested binding is built even
      // when one of those later turns out missing.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_seekbar;
      TextView tvSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbar == null) {
        break missingId;
      }

      id = R.id.txtpreview;
      TextView txtpreview = ViewBindings.findChildViewById(rootView, id);
      if (txtpreview == null) {
        break missingId;
      }

      return new CreateActivityBinding((RelativeLayout) rootView, btnselectcolor, edttext,
          flAdplaceholder, footer, greetringBtn, layedittext, layoutProgress, relePreview, seekbar,
          selectfont, binding_toolbar, tvSeekbar, txtpreview);
    }
    // Trace: if btnselectcolor and edttext exist but fl_adplaceholder does not, id still holds
    // R.id.fl_adplaceholder at the break. getResourceName turns it into a name of the form
    // package:id/fl_adplaceholder for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
