/*
 * Sends one HTTP request through the AndroidNetworking library and hands the reply body to a
 * CompleteTaskListener. The ten-argument constructor stores its arguments, checks connectivity
 * with hasConnection, and then either starts callMyRequest or reports an empty body at once.
 * callMyRequest picks a request builder by POST_TYPE (GET, form POST, multipart upload, DELETE),
 * logs the maps, and attaches callbacks that hide the progress dialog and call completeTask with
 * the body, or with "" on failure. Each completeTask call carries the caller's response_code, so
 * one listener can tell several requests apart. On a failed reply, setErrorDetails turns the error
 * body into toasts. The callbacks read fields that only the constructor sets, so one instance
 * serves exactly one request.
 */
package com.lanlenor.libs.HttpHandler

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.AnalyticsListener
import com.androidnetworking.interfaces.StringRequestListener
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.Utils.Constant.POST_TYPE
import com.lanlenor.libs.Utils.Utils
import com.lanlenor.libs.Utils.Utils.Companion.hideProgressDialog
import com.lanlenor.libs.Utils.Utils.Companion.i
import com.lanlenor.libs.Utils.Utils.Companion.showProgressDialog
import com.lanlenor.libs.Utils.Utils.Companion.showToast
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * An instance does its work inside its constructor, so callers build it and then only wait for the
 * listener.
 */
class Api {

    /**
     * Caller-chosen tag passed back unchanged: a value of 3 given to the constructor yields
     * completeTask(body, 3) in every reply path.
     */
    internal var response_code: Int = 0
    /**
     * Request parameters: appended to the URL for GET, sent as form fields for POST and DELETE,
     * and sent as multipart text parts for uploads.
     */
    internal lateinit var map: MutableMap<String, String>
    /**
     * Form field name mapped to a local file path; only POST_WITH_IMAGE reads it.
     */
    internal lateinit var fileMap: MutableMap<String, String>
    internal lateinit var headerMap: MutableMap<String, String>
    internal lateinit var queryMap: MutableMap<String, String>
    internal lateinit var post_type: POST_TYPE
    internal lateinit var listener: CompleteTaskListener
    internal lateinit var url: String
    internal lateinit var context: Context
    var TAG = "API:"
    internal lateinit var dialogMessage: String
    internal var timeOutInSeconds: Long = 0
    internal lateinit var URL: String

    /**
     * Leaves every lateinit field unset and sends nothing; reading those fields afterwards throws
     * UninitializedPropertyAccessException.
     */
    constructor() {
    }


    /**
     * The request is queued, or the offline failure reported, before this constructor returns. The
     * listener parameter is typed Any and cast below.
     */
    constructor(
        context: Context,
        url: String,
        map: MutableMap<String, String>,
        fileMap: MutableMap<String, String>,
        listener: Any,
        responseCode: Int,
        method: POST_TYPE,
        timeOutInSeconds: Long,
        headerMap: MutableMap<String, String>,
        queryMap: MutableMap<String, String>
    ) {
        this.context = context
        this.url = url
        // Throws ClassCastException if listener does not implement CompleteTaskListener.
        this.listener = listener as CompleteTaskListener
        this.response_code = responseCode
        this.map = map
        this.fileMap = fileMap
        this.headerMap = headerMap
        this.queryMap = queryMap
        this.post_type = method
        // getOkHttpClient applies it with TimeUnit.SECONDS. A value of 0 means no connect
        // timeout in OkHttp.
        this.timeOutInSeconds = timeOutInSeconds
        // When offline, the listener is called synchronously with an empty body before the
        // constructor returns, and no progress dialog is shown.
        if (hasConnection(context))
        {
                callMyRequest()
        }
        else
        {
            listener.completeTask("",response_code)
            showToast(context, "No Internet, Please try again later")
        }
    }

    /**
     * Builds and enqueues one request for post_type. getAsString returns at once, and the reply
     * arrives later in a StringRequestListener that closes over this instance's fields.
     */
    private fun callMyRequest() {
        // The dialog is skipped whenever map contains a "ShowDialog" key, whatever its value. The
        // key is not removed, so it is sent along with the other entries.
        if (!map.containsKey("ShowDialog"))
            showProgressDialog(context, "")
        val request: ANRequest<*>
        var responseListener: StringRequestListener

        try {
            @Suppress("UNUSED_EXPRESSION")

            when (post_type) {
                POST_TYPE.GET -> {
                    var url = this.url
                    // Drops a "url" entry so it is not appended as a parameter. This changes the
                    // caller's own map object, since the constructor stores that reference.
                    map.remove("url")
                    val valueList = ArrayList(map.values)
                    val keyList = ArrayList(map.keys)
                    for (key in headerMap.keys) {
                        i(TAG, "$key====>" + headerMap.get(key))
                    }
                    for (key in queryMap.keys) {
                        i(TAG, "$key====>" + queryMap.get(key));
                    }
                    // No "?" is added here, so the caller's url must already end with "?" or "&".
                    // Example: url "list?" with map {a=1, b=x y} becomes "list?a=1&b=x+y", since
                    // URLEncoder turns a space into "+".
                    for (i in 0 until valueList.size) {
                        Utils.i(TAG, "" + keyList[i] + "====>" + valueList[i]);
                        // Pairs keys and values by index from two separate copies of the same map;
                        // this relies on map.keys and map.values iterating in the same order,
                        // which holds for the standard map types. Values are URL-encoded as UTF-8.
                        url += "${keyList[i]}=${URLEncoder.encode(valueList[i], "UTF-8")}"
                        if (i < valueList.size - 1) url += "&";
                    }
                    i(TAG,"URL====>"+url)
                    // Both callbacks hide the dialog before calling completeTask. On error the
                    // body passed is "", and setErrorDetails runs afterwards to show toasts.
                    responseListener = object : StringRequestListener {
                        override fun onResponse(response: String) {
                            i(TAG, "Response -----> " + response)
                            hideProgressDialog()
                            listener.completeTask(response, response_code)
                        }

                        override fun onError(error: ANError) {
                            hideProgressDialog()
                            listener.completeTask("", response_code)
                            i(TAG, "Error -----> " + error.errorBody)
                            setErrorDetails(error)
                        }
                    }
                    // headerMap becomes request headers, and queryMap is added by the library as
                    // further query parameters on top of those already built into url.
                    request = AndroidNetworking.get(url)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setPriority(Priority.LOW)
                        .setTag("test")
                        .setOkHttpClient(getOkHttpClient())
                        .build()
                    // Returns immediately; the outcome reaches responseListener only.
                    request.getAsString(responseListener)
                }
                POST_TYPE.POST -> {
                    i(TAG,"new Requested URL >> "+ url )
                    for (key in map.keys) {
                        i(TAG,key+"====>"+map.get(key));
                    }
                    for (key in headerMap.keys) {
                        i(TAG,key+"====>"+headerMap.get(key));
                    }
                    for (key in queryMap.keys) {
                        i(TAG,key+"====>"+queryMap.get(key));
                    }
                    // Same callback behaviour as the GET branch.
                    responseListener = object : StringRequestListener {
                        override fun onResponse(response: String) {
                            i(TAG, "Response -----> " + response)
                            hideProgressDialog()
                            listener.completeTask(response, response_code)
                        }

                        override fun onError(error: ANError) {
                            hideProgressDialog()
                            listener.completeTask("", response_code)
                            i(TAG, "Error -----> " + error.errorBody)
                            setErrorDetails(error)
                        }
                    }
                    // map is sent as an application/x-www-form-urlencoded body.
                    request = AndroidNetworking.post(this.url)
                        .addUrlEncodeFormBodyParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(getOkHttpClient())
                        .setPriority(Priority.MEDIUM)
                        .build()
                    request.getAsString(responseListener)

                }

                POST_TYPE.POST_WITH_IMAGE -> {
                    i(TAG,"new Requested URL >> "+ url )
                    // Receives only the fileMap entries that pass the length check below,
                    // converted to File objects. Whether the files exist is not checked here.
                    val file = HashMap<String, File>()
                    for (key in map.keys) {
                        i(TAG,key+"====>"+map.get(key));
                    }
                    for (key in headerMap.keys) {
                        i(TAG,key+"====>"+headerMap.get(key));
                    }
                    for (key in queryMap.keys) {
                        i(TAG,key+"====>"+queryMap.get(key));
                    }
                    for (key in fileMap.keys) {
                        i(TAG, "${key}====>${fileMap.get(key)}")
                        if (fileMap.get(key) != null) {
                            // A path of length 0 or 1, such as "", is skipped, so that field is
                            // left out of the upload entirely.
                            if (fileMap.get(key)!!.length>1)
                            {
                                file.put(key, File(fileMap.get(key)!!))
                            }
                        }
                    }
                    responseListener = object : StringRequestListener {
                        override fun onResponse(response: String) {
                            i(TAG, "Response -----> " + response)
                            hideProgressDialog()
                            listener.completeTask(response, response_code)
                        }

                        override fun onError(error: ANError) {
                            hideProgressDialog()
                            if (error.errorCode != 0) {
                                // received ANError from server
                                // error.getErrorCode() - the ANError code from server
                                // error.getErrorBody() - the ANError body from server
                                // error.getErrorDetail() - just an ANError detail
                                i(TAG, "onError errorCode : " + error.errorCode)
                                i(TAG, "onError errorBody : " + error.errorBody)
                                i(TAG, "onError errorDetail : " + error.errorDetail)
                            } else {
                                i(TAG, "onError errorCode : " + error.errorCode)
                                i(TAG, "onError errorBody : " + error.errorBody)
                                i(TAG, "onError errorDetail : " + error.errorDetail)
                            }
                            // completeTask runs before setErrorDetails, so the listener learns of
                            // the failure before any toast is scheduled.
                            listener.completeTask("", response_code)
                            i(TAG, "Error -----> " + error.errorBody)
                            setErrorDetails(error)

                        }
                    }
                    // Upload requests run at HIGH priority, and their listener is answered through
                    // the main thread's executor, like the other methods.
                    request = AndroidNetworking.upload(url)
                        .addMultipartFile(file)
                        .addMultipartParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(getOkHttpClient())
                        .setPriority(Priority.HIGH)
                        .setExecutor(ContextCompat.getMainExecutor(context))
                        .build()
                        .setAnalyticsListener(object : AnalyticsListener {
                            override fun onReceived(
                                timeTakenInMillis: Long,
                                bytesSent: Long,
                                bytesReceived: Long,
                                isFromCache: Boolean
                            ) {
                                i(TAG, " timeTakenInMillis : $timeTakenInMillis");
                                i(TAG, " bytesSent : $bytesSent");
                                i(TAG, " bytesReceived : $bytesReceived");
                                i(TAG, " isFromCache : $isFromCache")
                            }
                        })
                        .setUploadProgressListener { _, _ -> }
                    request.getAsString(responseListener)

                }
                // Headers and query parameters are not logged here, but they are still sent below.
                POST_TYPE.DELETE -> {
                    i(TAG,"new Requested URL >> "+ url )
                    for (key in map.keys) {
                        i(TAG,key+"====>"+map.get(key));
                    }
                    responseListener = object : StringRequestListener {
                        override fun onResponse(response: String) {
                            i(TAG, "Response -----> " + response)
                            hideProgressDialog()
                            listener.completeTask(response, response_code)
                        }

                        override fun onError(error: ANError) {
                            hideProgressDialog()
                            listener.completeTask("", response_code)
                            i(TAG, "Error -----> " + error.errorBody)
                            setErrorDetails(error)
                        }
                    }
                    request = AndroidNetworking.delete(this.url)
                        .addUrlEncodeFormBodyParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(getOkHttpClient())
                        .setPriority(Priority.MEDIUM)
                        .build()
                    request.getAsString(responseListener)

                }
                else -> return
            }
        } catch (e: Exception) {
            // Any exception while building or enqueuing, such as a malformed URL or a negative
            // timeout, lands here. The dialog is hidden, the listener gets "" right away, and the
            // toast appears on the main thread one second later.
            e.printStackTrace()
            hideProgressDialog()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                        showToast(context, "Something went wrong, Please try again later")
                }
            }, 1000)
            listener.completeTask("",response_code)
        }

    }

    /**
     * Builds a new client for each request with only the connect timeout set from
     * timeOutInSeconds. Read and write timeouts keep OkHttp's defaults.
     */
    private fun getOkHttpClient(): OkHttpClient {
        try {
            val builder = OkHttpClient.Builder().connectTimeout(timeOutInSeconds, TimeUnit.SECONDS)

            return builder.build()
        } catch (e: Exception) {
            // Wraps any builder failure as an unchecked exception, e.g. connectTimeout rejecting a
            // negative value. callMyRequest's catch then reports it to the listener.
            throw RuntimeException(e)
        }

    }


    /**
     * Always schedules the generic toast one second ahead, then may add a server message. Example:
     * body {"error_code":"-1","message":"Bad token"} shows "Bad token" at once and the generic
     * toast after one second. A null body leaves only the generic toast.
     */
    private fun setErrorDetails(error: ANError) {
        val res = error.errorBody
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    showToast(context, "Something went wrong, Please try again later")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 1000)

        if (res != null) {
            try {
                // Throws JSONException when the body is not a JSON object, such as an HTML error
                // page. The catch below then toasts the raw text instead.
                val data = JSONObject(res)
                if (data.has("error_code")) {
                    val msgCode = data.getString("error_code")
                    // The test uses contains rather than equality, so codes such as "-10" also
                    // match. Any other code adds no message beyond the generic toast.
                    if (msgCode.contains("-1")) {
                        showToast(context, data.getString("message"))
                    }
                } else {
                    // A JSON body without error_code has its "message" shown one second later, at
                    // the same moment as the generic toast.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            try {
                                // getString throws when "message" is absent; that case is only
                                // logged.
                                showToast(context, data.getString("message"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    }, 1000)
                }
            } catch (e: JSONException) {
                showToast(context, res)
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks Wi-Fi first, then mobile, then whatever network is active, and returns true on the
     * first one that reports connected. The lint permission check is suppressed, so the app
     * manifest must declare ACCESS_NETWORK_STATE, or these calls throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun hasConnection(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        var wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiNetwork != null && wifiNetwork.isConnected) {
            return true
        }

        var mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileNetwork != null && mobileNetwork.isConnected) {
            return true
        }

        // Covers transports the two typed lookups above do not, such as Ethernet.
        var activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected

    }




}
