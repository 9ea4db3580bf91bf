/*
 * Shows a list of greeting messages and opens GreetingDetails with the tapped row's message.
 * onCreate calls InitView, which styles the toolbar, loads ads, fills the list from the bundled
 * greetings.json asset and then applies the stored font. completeTask can also take a network
 * reply tagged GREETINGS, cache it in preferences and replace the list. Both loaders swap the
 * greetingList field and set a new GreetingAdapter, and the click handler reads that field at tap
 * time.
 */
package com.jalsanex.countdown;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanlenor.libs.CompleteTaskListener;
import com.lanlenor.libs.HttpHandler.Api;
import com.lanlenor.libs.Utils.Constant;
import com.jalsanex.countdown.adapter.GreetingAdapter;
import com.lanlenor.libs.Utils.LoadAds;
import com.jalsanex.countdown.bean.GreetingBean;
import com.jalsanex.countdown.otherapps.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Greetings extends Activity implements CompleteTaskListener{

    private static final int GREETINGS = 7;
    ListView listView;
    ArrayList<GreetingBean> greetingList;
    PrefHandler pref;
    LinearLayout adsLayout;

    /**
     * Hands four empty maps to Api with this activity as the CompleteTaskListener and GREETINGS as
     * the code that completeTask checks.
     */
    private void GreetingsApiCall() {
        Map<String, String> header = new HashMap<>();
        Map<String, String> body = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        Map<String, String> images = new HashMap<>();

        new Api(this, Utils.greetingUrlNew, images, body, this, GREETINGS, Constant.POST_TYPE.GET, 5000, header, params);
    }

    private void greetingJsonFileRead() {

        String filename = "greetings.json";
        String jsonData = Utils.getJsonFromAssets(getApplicationContext(), filename);
        // A null read throws NullPointerException here rather than reaching isEmpty.
        Objects.requireNonNull(jsonData);
        // An empty file keeps whatever greetingList already held; otherwise the list is replaced
        // by the parsed result.
        if (!jsonData.isEmpty()) {
            greetingList.clear();
            greetingList = Utils.getGreetingsArrayList1(jsonData);
        }

        // With no items no adapter is set, so the ListView keeps what it showed before, which is
        // blank on the first load.
        if (!greetingList.isEmpty()){
            GreetingAdapter adapter = new GreetingAdapter(Greetings.this, greetingList);
            listView.setAdapter(adapter);
        }

    }

    /**
     * Sets the asset font at fontPath in bold; a Resources.NotFoundException is only logged.
     */
    private void setFont(TextView textView, String fontPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getAssets(), fontPath), Typeface.BOLD);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greetings);
        InitView();
    }

    public void InitView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }

        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setImageResource(R.drawable.ic_keyboard_backspace_white_24dp);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.greetings));
        toolbarTitle.setTextColor(Color.WHITE);

        RelativeLayout relToolbar = findViewById(R.id.reltoolbar);

        relToolbar.setOnClickListener(v -> onBackPressed());

        // The list is created before greetingJsonFileRead runs, because that method may call clear
        // on it.
        greetingList      = new ArrayList<GreetingBean>();
        pref            = new PrefHandler(this);
        listView        = findViewById(R.id.listview);
        adsLayout        = findViewById(R.id.adsLayout);
        LoadAds.loadAdmob(this, adsLayout);

        greetingJsonFileRead();

        try {
            setFont(toolbarTitle, pref.getFontType());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position is used directly as an index into the current greetingList.
            if (greetingList.size() == 0) {
                return;
            }
            Intent intent = new Intent(getApplicationContext(), GreetingDetails.class);
            intent.putExtra("greetingitem", greetingList.get(position).getMessage());
            startActivity(intent);
        });
    }

    @Override
    public void completeTask(String data, int method) {
        if (method == GREETINGS) {
            // The raw reply is saved with setGreetings before parsing, so it is cached even if
            // parsing yields no items; an empty reply changes nothing.
            if(!data.isEmpty()) {
                greetingList.clear();
                pref.setGreetings(data);
                greetingList = Utils.getGreetingsArrayList(data);
            }

            if (!greetingList.isEmpty()){
                GreetingAdapter adapter = new GreetingAdapter(Greetings.this, greetingList);
                listView.setAdapter(adapter);
            }
        }
    }
}
