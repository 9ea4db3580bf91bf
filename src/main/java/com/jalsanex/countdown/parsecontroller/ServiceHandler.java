package com.jalsanex.countdown.parsecontroller;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP helper; call it off the UI thread.
 */
public class ServiceHandler {

	/**
	 * Static and shared by all instances. Each call clears it first, so a failed call returns null.
	 */
	static String response = null;
	public final static int GET = 1;
	public final static int POST = 2;

	/**
	 * Making service call
	 * @url - url to make request
	 * @method - http request method
	 */
	public String makeServiceCall(String url, int method) {
		// Sends no params: a GET URL is left unchanged and a POST has no body.
		return this.makeServiceCall(url, method, null);
	}

	/**
	 * Making service call
	 * @url - url to make request
	 * @method - http request method
	 * @params - http request params
	 */
	public String makeServiceCall(String url, int method,
			List<NameValuePair> params) {
		response = null;
		try {
			// http client
			AbstractHttpClient httpClient = new DefaultHttpClient();
			HttpEntity httpEntity = null;
			HttpResponse httpResponse = null;

			// Checking http request method type
			if (method == POST) {
				HttpPost httpPost = new HttpPost(url);
				// adding post params
				if (params != null) {
					// Params are form-encoded into the POST body.
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}

				httpResponse = httpClient.execute(httpPost);

			} else if (method == GET) {
				// appending params to url
				if (params != null) {
					String paramString = URLEncodedUtils
							.format(params, "utf-8");
					// Assumes url has no query string yet; one already present would gain a second
					// "?".
					url += "?" + paramString;
				}
				HttpGet httpGet = new HttpGet(url);

				// A method other than GET or POST leaves httpResponse null, and the next line then
				// throws NullPointerException, which is not caught.
				httpResponse = httpClient.execute(httpGet);

			}
			httpEntity = httpResponse.getEntity();
			response = EntityUtils.toString(httpEntity);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return response;

	}
}
