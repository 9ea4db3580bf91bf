/*
 * Binds a greeting row layout, a RelativeLayout holding one TextView for the message. Both inflate
 * methods create the row and defer to bind, which checks that the text view exists before it
 * builds the instance. A row without that view makes bind throw rather than return a partial
 * binding.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class GreetingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtmessage;

  private GreetingRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtmessage) {
    this.rootView = rootView;
    this.txtmessage = txtmessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate; the row has no layout params from a parent until some container adds it.
   */
  @NonNull
  public static GreetingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.greeting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so this is the only id that can reach the error path below.
      id = R.id.txtmessage;
      TextView txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GreetingRowBinding((RelativeLayout) rootView, txtmessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
