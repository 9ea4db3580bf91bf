/*
 * Shows the static how-to-use screen: it inflates the layout, colours the status bar, sets the
 * toolbar title and back arrow, makes the whole toolbar act as a back button, and applies the
 * stored font to the title and the preview text.
 */
package com.jalsanex.countdown;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class HowUse extends Activity {

    private PrefHandler pref;

    /**
     * Loads the font through the application context's assets and sets it bold; a missing resource
     * is only logged.
     */
    private void setFont(TextView textView, String fontPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath), Typeface.BOLD);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.how_use_dialog1);

        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }

        pref = new PrefHandler(this);
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setImageResource(R.drawable.ic_keyboard_backspace_white_24dp);

        TextView toolbatTitle = findViewById(R.id.toolbar_title);
        TextView tvPreviewFontSize = findViewById(R.id.tvPreviewFontSize);
        toolbatTitle.setText(getString(R.string.howtouse));
        toolbatTitle.setTextColor(Color.WHITE);

        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        RelativeLayout relativeLayout = findViewById(R.id.reltoolbar);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both views read the same preference, so a font changed elsewhere shows here the next
        // time this screen is created.
        try {
            setFont(toolbatTitle, pref.getFontType());
            setFont(tvPreviewFontSize, pref.getFontType());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
