/*
 * Wires up a greeting editor: the text field, seek bar, colour picker, font list and greetings
 * list each feed the one preview TextView. Typing or picking a greeting changes the text field,
 * and its watcher copies the text into the preview. The colour and font dialogs set both a field
 * and the preview, and the seek bar sets only the preview size and its label. The footer tap is
 * the only place that reads the fields: it saves them to PrefHandler and then starts Preview with
 * the typed text.
 */
package com.jalsanex.countdown;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.jalsanex.countdown.adapter.FontsAdapter;
import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.databinding.CreateActivityBinding;
import com.jalsanex.countdown.otherapps.Utils;
import com.jalsanex.countdown.viewmodel.FontProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user write a greeting, pick its colour, font and size on a preview, and opens Preview
 * with the text. Colour and font reach Preview through the one-shot prefs greetingFontColor and
 * greetingFontName; 0 and "" mean not chosen. The size only changes this screen's preview.
 */
public class CreateActivity extends AppCompatActivity {
    private CreateActivityBinding binding;
    private FontProvider fontProvider;
    /**
     * Set only by the colour picker's Ok button, so it stays 0 until the user confirms a colour,
     * even though the preview then shows the layout's default colour.
     */
    private int fontColor = 0;
    /**
     * Set only when a row of the font dialog is tapped.
     */
    private String fontName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fontProvider = new FontProvider(getResources());

        binding.toolbar.imgback.setOnClickListener(v -> onBackPressed());
        binding.edttext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including setText from selectGreeting, so a picked
                // greeting shows in the preview as well.
                binding.txtpreview.setText(s.toString());
            }
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is used directly as the size in sp.
                setPreviewSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The listener fires only when the progress changes, so this call makes the preview and
        // label match the layout's starting progress before any drag.
        setPreviewSize(binding.seekbar.getProgress());
        binding.btnselectcolor.setOnClickListener(v -> selectColor());
        binding.selectfont.setOnClickListener(v -> selectFont());
        binding.greetringBtn.setOnClickListener(v -> selectGreeting());
        binding.footer.setOnClickListener(v -> {
            // The prefs are written just before Preview starts, so it reads the choices current at
            // the tap.
            PrefHandler pref = new PrefHandler(this);
            pref.setIntValue("greetingFontColor", fontColor);
            pref.setSringValue("greetingFontName", fontName);
            Intent intent = new Intent(this, Preview.class);
            // Preview gets the text under the key "edtval".
            intent.putExtra("edtval", binding.edttext.getText().toString());
            startActivity(intent);
        });
    }

    private void setPreviewSize(int size) {
        // In sp the size follows the user's font scale setting; progress 24 gives 24 sp, and the
        // label shows "24".
        binding.txtpreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        binding.tvSeekbar.setText(String.valueOf(size));
    }

    private void selectColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Select color")
                .initialColor(binding.txtpreview.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(8)
                .setPositiveButton("Ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Stored as well as applied, because the footer sends fontColor, not the
                        // preview's colour.
                        fontColor = selectedColor;
                        binding.txtpreview.setTextColor(selectedColor);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel leaves fontColor and the preview unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    private void selectFont() {
        // Fetched once, so the index the dialog reports points into the same list the adapter
        // shows.
        final List<String> fontNames = fontProvider.getFontNames();
        new AlertDialog.Builder(this)
                .setTitle("Select Font")
                .setAdapter(new FontsAdapter(this, fontNames, fontProvider), (dialog, which) -> {
                    fontName = fontNames.get(which);
                    binding.txtpreview.setTypeface(fontProvider.getTypeface(fontName));
                })
                .show();
    }

    private void selectGreeting() {
        // The asset is read and parsed on every tap; a file that cannot be parsed gives an empty
        // list and so an empty dialog.
        ArrayList<GreetingBean> greetings = Utils.getGreetingsArrayList1(Utils.getJsonFromAssets(getApplicationContext(), "greetings.json"));
        // setItems takes an array, built in list order so which indexes the matching message.
        final String[] messages = new String[greetings.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = greetings.get(i).getMessage();
        }
        new AlertDialog.Builder(this)
                .setTitle("Select Greeting")
                .setItems(messages, (dialog, which) -> binding.edttext.setText(messages[which]))
                .show();
    }
}
