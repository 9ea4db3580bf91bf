/*
 * Shows a dialog with an edit box filled with a given text. getInstance stores the text in the
 * fragment's arguments, and onCreateView reads it back, puts the cursor at the end and then
 * attaches a watcher. The watcher sends the full text to the hosting activity after each change,
 * and the soft keyboard is asked to show with the dialog.
 */
package com.jalsanex.countdown;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.jalsanex.countdown.databinding.TextEditorLayoutBinding;

/**
 * Edit box for the text of the selected text entity. Every change goes at once to the hosting
 * activity, which must implement OnTextLayerCallback.
 */
public class TextEditorDialogFragment extends DialogFragment {
    private static final String ARG_TEXT = "editor_text_arg";

    public interface OnTextLayerCallback {
        void textChanged(@NonNull String text);
    }

    /**
     * The text goes in the arguments rather than a field, so the framework gives it back when it
     * recreates the fragment.
     */
    public static TextEditorDialogFragment getInstance(String text) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextEditorLayoutBinding binding = TextEditorLayoutBinding.inflate(inflater, container, false);
        binding.editTextView.setText(getArguments().getString(ARG_TEXT));
        // The cursor is put at the end, so typing adds to the existing text.
        binding.editTextView.setSelection(binding.editTextView.length());
        // Added after the text is filled in, so only the user's edits are reported.
        binding.editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each call passes the whole text, not only the change; if the host does not implement
            // OnTextLayerCallback the cast throws ClassCastException.
            @Override
            public void afterTextChanged(Editable s) {
                ((OnTextLayerCallback) getActivity()).textChanged(s.toString());
            }
        });
        // Asks for the keyboard as the dialog opens, so the user can type without first tapping
        // the box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return binding.getRoot();
    }
}
