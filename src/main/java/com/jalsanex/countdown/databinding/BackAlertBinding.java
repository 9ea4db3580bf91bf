/*
 * Binds the back_alert layout: a RelativeLayout root holding two buttons, btnNo and btnYes, and
 * two text views. bind finds the four children by id in the order btn_no, btn_yes, txt_etc,
 * txt_etc1. It builds the binding only when all four are present, and otherwise throws a
 * NullPointerException naming the first absent id. inflate creates the layout, attaches it if
 * asked, and delegates to bind.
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

public final class BackAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtEtc;

  @NonNull
  public final TextView txtEtc1;

  private BackAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView txtEtc, @NonNull TextView txtEtc1) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtEtc = txtEtc;
    this.txtEtc1 = txtEtc1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.back_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // For example, if both txt_etc and txt_etc1 are absent, id still holds txt_etc when the block
    // is left, so only that name is reported.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txt_etc;
      TextView txtEtc = ViewBindings.findChildViewById(rootView, id);
      if (txtEtc == null) {
        break missingId;
      }

      id = R.id.txt_etc1;
      TextView txtEtc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEtc1 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new BackAlertBinding((RelativeLayout) rootView, btnNo, btnYes, txtEtc, txtEtc1);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
