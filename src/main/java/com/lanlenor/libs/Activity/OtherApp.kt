/*
 * Shows a list of other apps fetched from a URL held in Utils, and opens an app's link when its
 * row is tapped. onCreate finds the views and, only when the network is available, starts an Api
 * GET request with this activity as its listener and applies the toolbar, list and status bar
 * colours. completeTask parses the result into OtherAppBean items, shows them through
 * OtherAppAapter and sets a row click listener that reads the same list.
 */
package com.lanlenor.libs.Activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lanlenor.libs.Adapter.OtherAppAapter
import com.lanlenor.libs.Bean.OtherAppBean
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.R
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

class OtherApp : Activity(), CompleteTaskListener {
    private var listview: ListView? = null
    private var toolbarlayout: RelativeLayout? = null
    private var toolbar_title: TextView? = null
    /**
     * Replaced in completeTask and read by the row click listener when a row is tapped.
     */
    private var listofoapp: List<OtherAppBean>? = null

    /**
     * Only forwards to the default back handling; the toolbar click calls it to close the screen.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otherapp)
        toolbarlayout = findViewById(R.id.toolbarlayout)
        listview = findViewById(R.id.lvOtherApps)
        toolbar_title = findViewById(R.id.toolbar_title)
        // All four maps are passed empty: no body fields, files, headers or query parameters.
        val params: MutableMap<String, String> = LinkedHashMap()
        val files: MutableMap<String, String> = LinkedHashMap()
        val headers: MutableMap<String, String> = LinkedHashMap()
        val queryParams: MutableMap<String, String> = LinkedHashMap()
        toolbarlayout!!.setOnClickListener { onBackPressed() }
        // Without a network no request is made and the colours are not applied, so the screen
        // keeps its layout defaults.
        if (Utils.isNetworkAvailable(applicationContext)) {
            // This activity is passed both as the first argument and as the CompleteTaskListener;
            // 0, GET and 30L are passed as given.
            Api(
                this, Utils.moreAppUrl,
                params, files, this,
                0,
                Constant.POST_TYPE.GET, 30L, headers, queryParams
            )
            setMoreAppColor(Utils.toolbar_Bg, Utils.listview_Bg, Utils.toolbarTitle_Color, Utils.statusBarColor)
        }
    }

    /**
     * Each argument is a colour resource id. On API 23 and up it is resolved with the activity's
     * getColor, below that with resources.getColor.
     */
    fun setMoreAppColor(
        toolbarbg: Int,
        listviewbg: Int,
        toolbartitlecolor: Int,
        statusbarcolor: Int
    ) {
        toolbarlayout!!.setBackgroundColor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(
                toolbarbg
            ) else resources.getColor(toolbarbg)
        )
        listview!!.setBackgroundColor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(
                listviewbg
            ) else resources.getColor(listviewbg)
        )
        toolbar_title!!.setTextColor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(
                toolbartitlecolor
            ) else resources.getColor(toolbartitlecolor)
        )
        // The status bar colour needs API 21; the flag lets the window draw the system bar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(
                statusbarcolor
            ) else resources.getColor(statusbarcolor)
        }
    }

    override fun completeTask(result: String, response_code: Int) {
        // Gson maps each element of the JSON array to one OtherAppBean.
        val gson = GsonBuilder().create()
        listofoapp = ArrayList()
        // Arrays.asList gives a fixed-size list, so the adapter cannot add or remove items. An
        // empty or non-JSON result leaves the list empty. response_code is not read.
        val apps = try { gson.fromJson(result, Array<OtherAppBean>::class.java) } catch (e: JsonParseException) { null } ?: return
        listofoapp = Arrays.asList(*apps)
        val adapter = OtherAppAapter(this, listofoapp!!)
        listview!!.adapter = adapter
        listview!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes the same list the adapter shows, so it matches the tapped
                // row.
                // A row without a link, or whose link no app opens, does nothing.
                val uri = Uri.parse(listofoapp!![position].downloadLink ?: return)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
