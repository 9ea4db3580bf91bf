/*
 * Library-wide helpers kept in a companion object: colour resource ids for the screens, log and
 * toast shortcuts, one shared progress dialog and a network check. The dialog field is shared
 * state. showProgressDialog always goes through hideProgressDialog before building a new dialog,
 * so at most one dialog is referenced at a time. hideProgressDialog can be called at any time,
 * even when nothing was shown.
 */
package com.lanlenor.libs.Utils

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import com.lanlenor.libs.R

class Utils {

    companion object {

        /**
         * Address of the other-apps list that OtherApp loads; the app using the library sets it.
         */
        var moreAppUrl: String = ""

        // Colour resource ids, resolved by the screens through resources.
        val contactUsLayout_Color = R.color.contactUsLayout_Color
        val statusBarColor = R.color.statusBarColor
        val toolbar_Bg = R.color.toolbar_Bg
        val listview_Bg = R.color.listview_Bg
        val toolbarTitle_Color = R.color.toolbarTitle_Color
        val appTextName_Color = R.color.appTextName_Color
        val buttonTxt_Color = R.color.buttonTxt_Color

        /**
         * Only reference to the dialog last shown; set by showProgressDialog and cleared by
         * hideProgressDialog.
         */
        private var progressDialog: ProgressDialog? = null

        fun i(tag: String, message: String) {
            Log.i(tag, message)
        }

        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Shows one dialog at a time; an earlier one still open is closed first.
         */
        fun showProgressDialog(context: Context, message: String) {
            hideProgressDialog()
            progressDialog = ProgressDialog(context)
            progressDialog!!.setMessage(message)
            progressDialog!!.show()
        }

        fun hideProgressDialog() {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // Cleared even when the dialog was already closed, so a second hide does nothing and
            // the next show starts fresh.
            progressDialog = null
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which yields false; a network
            // that exists but is not yet connected also yields false.
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

        /**
         * Like the colour fields above, these four getters give resource ids, not ARGB values, so
         * callers still resolve them.
         */
        fun getNativeAdHeadLine_TextColor(): Int {
            return R.color.nativeAdHeadLine_TextColor
        }

        fun getNativeAdBody_TextColor(): Int {
            return R.color.nativeAdBody_TextColor
        }

        fun getNativeAdtxt_calltoactionColor(): Int {
            return R.color.nativeAdtxt_calltoactionColor
        }

        fun getNativeAdcontentad_advertiserColor(): Int {
            return R.color.nativeAdcontentad_advertiserColor
        }
    }
}
