/*
 * Runs one HTTP GET in the background for a caller and hands the response body back through a
 * callback. The constructor checks connectivity and either shows a toast or starts
 * AsyncHttpRequest, which shows a progress dialog, fetches the URL through ServiceHandler off the
 * main thread, then dismisses the dialog and calls onTaskCompleted with the request code. The
 * passed context serves as dialog host, toast host and listener, so it must be an activity-like
 * context that implements AsyncTaskCompleteListener. Static helpers check connectivity and parse
 * XML strings into DOM documents.
 */
package com.jalsanex.countdown.parsecontroller;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParseController
{
	HttpClient httpClient;

	String responseText;
	private Context context;
	private String map;
	private AsyncTaskCompleteListener listener;
	int requestId;



	public ParseController(String map, Context context, int requestId)
	{
		this.map = map;
		this.context = context;
		this.requestId = requestId;

		if (isNetworkAvailable(context))
		{
			// Any context that does not implement AsyncTaskCompleteListener makes this cast throw
			// ClassCastException. The listener is set before execute so that onPostExecute can
			// reach it.
			listener = (AsyncTaskCompleteListener) this.context;
			// execute returns at once, so the constructor finishes before the request does and the
			// result arrives later through onTaskCompleted.
			new AsyncHttpRequest().execute(new String[] { map });
		}
		else
		{
			// Network is not available
			showToast("Network is not available!!!");
		}
	}


	private String httpGetValue(String res)
	{

		HttpGet get;
		try
		{
			get = new HttpGet(res);
			get.setHeader("Accept", "application/json");
			return EntityUtils.toString(httpClient.execute(get).getEntity());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}


	private String httpGetValueNew(String res)
	{

		HttpPost post;
		try
		{

			AbstractHttpClient client = new DefaultHttpClient();
			post = new HttpPost(res);
			post.setHeader("Accept", "application/json");

			responseText = EntityUtils.toString(client.execute(post).getEntity());

			System.out.println("Response : " + responseText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return responseText;
	}

	class AsyncHttpRequest extends AsyncTask<String, Void, String>
	{

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... components)
		{
			String data = "";

			try
			{
				ServiceHandler sh = new ServiceHandler();
				// makeServiceCall with GET and no parameters sends the URL unchanged; it returns
				// null when an IO error occurs, so the listener can receive null.
				data = sh.makeServiceCall(components[0],ServiceHandler.GET);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
			return data;
		}


		@Override
		protected void onPostExecute(String result)
		{
			progressDialog.dismiss();
			System.out.println("Responce::" + result);
			// requestId lets one listener tell apart several controllers created with different
			// codes.
			listener.onTaskCompleted(requestId, result);
			super.onPostExecute(result);
		}


		@Override
		protected void onPreExecute()
		{
			// onPreExecute runs on the main thread before doInBackground, so the dialog exists by
			// the time onPostExecute dismisses it.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			super.onPreExecute();
		}
	};


	/**
	 * Returns true as soon as any reported network is CONNECTED, and false when the service or its
	 * list is null or no entry is connected.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null)
		{
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
			{
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
			}
		}
		return false;
	}


	public static Document loadXMLFromString(String xml) throws IOException, ParserConfigurationException, SAXException
	{
		// Create objects for parsing
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities where the parser supports turning them off
		try
		{
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e)
		{
			// Feature not supported by this parser
		}
		DocumentBuilder db = dbf.newDocumentBuilder();
		// A character stream is given, so the parser reads the string's characters directly
		// instead of decoding bytes; malformed XML makes parse throw SAXException.
		InputSource is = new InputSource(new StringReader(xml));

		// Get the xml document object
		Document document = db.parse(is);
		return document;
	}


	private void showToast(String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
