/*
 * Shows a contact form and a set of contact links, and turns each tap into an outside action.
 * onCreate inflates the layout and calls Initview, which looks up the views, makes this activity
 * the click listener for all of them and tints the layout and status bar from Utils colours.
 * onClick then branches on the tapped view's id. The send button checks the four fields and opens
 * an email chooser whose body adds app, SDK and device details. The other views open a web or map
 * link, start a short email, or close the screen.
 */
package com.lanlenor.libs.Activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.lanlenor.libs.R
import com.lanlenor.libs.Utils.Utils

/**
 * The view fields stay null until Initview runs; onClick uses !! on them, which holds because the
 * views only get this listener inside Initview.
 */
class ContactUs : Activity(), View.OnClickListener {
    private var textAddress: TextView? = null
    private var txtDone: TextView? = null
    private var textEmail: TextView? = null
    private var textbmaclink: TextView? = null
    private var imgFacebook: ImageView? = null
    private var imgTwitter: ImageView? = null
    private var imgGoogle: ImageView? = null
    private var imgLinkdin: ImageView? = null
    private var edtName: EditText? = null
    private var edtEmail: EditText? = null
    private var edtMobile: EditText? = null
    private var edtMessage: EditText? = null
    /**
     * Declared lateinit, so setContactUsLayout may only run after Initview assigns it, which
     * Initview does by calling it last.
     */
    private lateinit var btnlayout: RelativeLayout
    private var bottom_mainlayout: RelativeLayout? = null
    /**
     * Rebuilt by getVersionName on every send tap and then read into the email body.
     */
    private var builder: StringBuilder? = null
    private var Text: String? = null

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; each listed
     * view must exist there, because the !! calls throw on a missing id.
     */
    fun Initview() {
        btnlayout = findViewById<View>(R.id.btnlayout) as RelativeLayout
        bottom_mainlayout = findViewById(R.id.bottom_mainlayout)
        edtName = findViewById(R.id.edtName)
        edtEmail = findViewById(R.id.edtEmail)
        edtMobile = findViewById(R.id.edtMobile)
        edtMessage = findViewById(R.id.edtMessage)
        txtDone = findViewById(R.id.txtDone)
        textEmail = findViewById(R.id.textEmail)
        textbmaclink = findViewById(R.id.textbmaclink)
        textAddress = findViewById(R.id.textAddress)
        imgLinkdin = findViewById(R.id.imgLinkdin)
        imgTwitter = findViewById(R.id.imgTwitter)
        imgFacebook = findViewById(R.id.imgFacebook)
        imgGoogle = findViewById(R.id.imgGoogle)
        btnlayout.setOnClickListener(this)
        imgFacebook!!.setOnClickListener(this)
        imgTwitter!!.setOnClickListener(this)
        imgGoogle!!.setOnClickListener(this)
        textEmail!!.setOnClickListener(this)
        textbmaclink!!.setOnClickListener(this)
        textAddress!!.setOnClickListener(this)
        imgLinkdin!!.setOnClickListener(this)
        txtDone!!.setOnClickListener(this)
        setContactUsLayout(Utils.contactUsLayout_Color, Utils.statusBarColor)
    }

    // Appends the name and level of the running SDK's VERSION_CODES entry to builder.
    fun getVersionName() {
        // Reads the public fields of VERSION_CODES by reflection; each is a static int constant,
        // so the object passed to getInt is not used.
        val fields = Build.VERSION_CODES::class.java.fields
        builder = StringBuilder()
        for (field in fields) {
            val fieldName = field.name
            // -1 stays when a read fails, and no SDK level equals it, so that field is skipped.
            var fieldValue = -1
            try {
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // Example: on a device at level 30 the field R matches and R:30 is appended.
            if (fieldValue == Build.VERSION.SDK_INT) {
                builder!!.append(fieldName).append(":").append(fieldValue)
            }
        }
    }

    /**
     * Filled from the package info on a send that passes the checks; if the lookup fails they keep
     * their earlier values, starting as null and 0, which print as null(0).
     */
    private var versionName: String? = null
    private var versionCode = 0
    override fun onClick(view: View) {
        val intent: Intent
        if (view.id == R.id.btnlayout) {
            // Runs before the field checks, so builder is rebuilt on every tap of the button, even
            // when a check then fails.
            getVersionName()
            // Checks run in order and only the first failure shows a toast: the four empty checks
            // come before the pattern check, so a blank email gets the fill message rather than
            // the invalid-email one.
            if (edtName!!.text.toString() == "") {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG)
                    .show()
            } else if (edtEmail!!.text.toString() == "") {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG)
                    .show()
            } else if (edtMobile!!.text.toString() == "") {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG)
                    .show()
            } else if (edtMessage!!.text.toString() == "") {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG)
                    .show()
            } else if (!isValidEmail(edtEmail!!.text.toString())) {
                Toast.makeText(applicationContext, "Please Enter Valid Email", Toast.LENGTH_LONG)
                    .show()
            } else {
                try {
                    val pInfo = this.packageManager.getPackageInfo(packageName, 0)
                    versionName = pInfo.versionName
                    versionCode = pInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Example: versionName 1.2 with versionCode 5 gives 1.2(5).
                val appversion = "$versionName($versionCode)"
                Text = ("Name   : " + edtName!!.text.toString() + "\n"
                        + "Email : " + edtEmail!!.text.toString() + "\n"
                        + "Mobile : " + edtMobile!!.text.toString() + "\n"
                        + "Message: " + edtMessage!!.text.toString() + "\n\n\n\n\n"
                        + "Additional info :" + "\n"
                        + getString(R.string.app_name) + " , " + appversion + " , " + builder!!.toString() + "\n"
                        + "Device : " + Build.MANUFACTURER + " , " + Build.MODEL)
                // The chooser lets the user pick the mail app; recipient, subject and body travel
                // as extras.
                intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@company.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Contact Us : " + getString(R.string.app_name)
                )
                intent.putExtra(Intent.EXTRA_TEXT, Text)
                startActivity(Intent.createChooser(intent, "Send Email"))
            }
        } else {
            // One VIEW intent serves the link branches, each setting its own data; an id not
            // listed returns without starting anything.
            var i = Intent(Intent.ACTION_VIEW)
            if (view.id == R.id.imgFacebook) {
                i.data = Uri.parse(getString(R.string.fburl))
            } else if (view.id == R.id.imgTwitter) {
                i.data = Uri.parse(getString(R.string.twitterurl))
            } else if (view.id == R.id.imgGoogle) {
                i.data = Uri.parse(getString(R.string.gplusurl))
            } else if (view.id == R.id.textEmail) {
                // Builds its own SEND intent and returns, so the VIEW intent below is not started.
                intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@company.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                val message = "Type your subject here."
                intent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(Intent.createChooser(intent, "Send Email"))
                return
            } else if (view.id == R.id.textbmaclink) {
                i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(getString(R.string.websiteurl))
            } else if (view.id == R.id.textAddress) {
                i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(getString(R.string.mapurl))
            } else if (view.id == R.id.imgLinkdin) {
                i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(getString(R.string.linkdinurl))
            } else if (view.id == R.id.txtDone) {
                // Closes the screen the same way the back key does.
                onBackPressed()
                return
            } else {
                return
            }
            // Reached only from the link branches, each of which has set the intent's data.
            startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contectus)
        Initview()
    }

    /**
     * Both arguments are colour resource ids resolved through resources.getColor. The status bar
     * colour needs API 21, and the system-bar flag lets the window draw that colour.
     */
    fun setContactUsLayout(contactusColor: Int, statusbarcolor: Int) {
        btnlayout.setBackgroundColor(resources.getColor(contactusColor))
        bottom_mainlayout!!.setBackgroundColor(resources.getColor(contactusColor))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(statusbarcolor)
        }
    }

    companion object {
        /**
         * An empty target fails before the matcher runs; matches needs the whole text to fit the
         * email pattern, so surrounding spaces make it fail.
         */
        fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }
}
