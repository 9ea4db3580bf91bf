/*
 * Checks whether the activity currently holds the external-storage write permission or the camera
 * permission, by comparing ContextCompat's result with PERMISSION_GRANTED; the companion keeps the
 * request code used when storage is asked for.
 */
package com.lanlenor.libs.Utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class MarshMallowPermission(internal var activity: Activity) {

    /**
     * Only checks; it never prompts the user.
     */
    fun checkPermissionForExternalStorage(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissionForCamera(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        // Not const: Java callers read it through Companion.getEXTERNAL_STORAGE_PERMISSION_REQUEST_CODE().
        val EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2
    }
}
