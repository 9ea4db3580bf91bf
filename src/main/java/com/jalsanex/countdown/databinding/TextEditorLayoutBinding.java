/*
 * Binds the text editor layout, a RelativeLayout root holding an EditText. inflate produces the
 * root from text_editor_layout and calls bind. bind finds the EditText by id and reuses the root
 * itself as textEditorRoot, so only one lookup can fail. If the EditText is absent, bind throws
 * with the missing id's resource name instead of returning a binding.
 */
package com.jalsanex.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsanex.countdown.R;

public final class TextEditorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextView;

  /**
   * Same object as rootView, but public.
   */
  @NonNull
  public final RelativeLayout textEditorRoot;

  private TextEditorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextView,
      @NonNull RelativeLayout textEditorRoot) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.textEditorRoot = textEditorRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent and bind
    // would search it instead of this layout. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.text_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.edit_text_view;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      // Taken by cast rather than by a search, since it is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout textEditorRoot = (RelativeLayout) rootView;

      return new TextEditorLayoutBinding((RelativeLayout) rootView, editTextView, textEditorRoot);
    }
    // Reached only through the break. id still holds R.id.edit_text_view, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
