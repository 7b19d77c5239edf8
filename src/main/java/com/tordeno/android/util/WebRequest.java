package com.tordeno.android.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tordeno.android.widget.ProgressDialogActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Provides a way to issue HTTP requests off the main
 * UI thread. You can create a new object and call the
 * {@link #executeSynchronous(String ... params)} method with a list of
 * one or more params to request a web resource for
 * any reason.
 *
 */
public class WebRequest  extends AsyncTask<String, Void, String> {

	final String TAG = "WebRequest";
	
	protected Context context;

	private ProgressDialogActivity contextActivity;

	public String progressMessage;

	protected String baseURL;

	/**
	 * Set on any error and never reset in this class, so a reused instance keeps reporting an
	 * earlier failure.
	 */
	protected boolean didError = false;

	/**
	 * Stays 0 until a code is read; an exception before getResponseCode leaves the previous value
	 * in place.
	 */
	public int responseCode = 0;

	private Integer apiVersion = null;

	/**
	 * Init the request instance with a plain {@link Context}; no progress
	 * dialog is shown for this task.
	 * @param context The Context object for this request
	 * @param base The base URL for this request
	 */
	public WebRequest(Context context, String base) {
		this.context = context;
		this.baseURL = base;
	}
	
	/**
	 * Init the request instance, setting subclass to a {@link ProgressDialogActivity}
	 * to access the {@link ProgressDialogActivity#startProgress(String)} and
	 * {@link ProgressDialogActivity#endProgress()} methods for this task.
	 * @param context The ProgressDialogActivity object for this request
	 * @param base The base URL for this request
	 */
	public WebRequest(ProgressDialogActivity context, String base) {
		this.contextActivity = context;
		this.context = context;
        this.baseURL = base;
	}

	/**
	 * Init the request instance, setting subclass to a {@link ProgressDialogActivity}
	 * to access the {@link ProgressDialogActivity#startProgress(String)} and
	 * {@link ProgressDialogActivity#endProgress()} methods for this task.
	 * @param context The ProgressDialogActivity object for this request
	 * @param base The base URL for this request
	 * @param apiVersion The api-version header value.
	 */
	public WebRequest(ProgressDialogActivity context, String base, Integer apiVersion) {
		this.contextActivity = context;
		this.context = context;
		this.baseURL = base;
		this.apiVersion = apiVersion;
	}

	/**
	 * The doInBackground() method required by the
	 * {@link AsyncTask} API.
	 * 
	 * @param params Accept a list of string params via the {@link #executeSynchronous(String ... params)} method
	 * @return the response (object data) retrieved from the request.
	 */
	@Override
	protected String doInBackground(String... params) {
		return executeSynchronous(params);
	}

	/**
	 * Make an HTTP request. You can send it either on a background threat or
	 * the main UI thread. The parameters you can send
	 * in are:
	 * <ul>
	 * <li>The localized, short version of the requested URL</li>
	 * <li>Whether the request requires authentication to the {@link #baseURL} value being used.</li>
	 * <li>A request method string { "get", "post" }. "get" is the default</li>
	 * <li>A string that is intended for the body of a request, if applicable</li>
	 * </ul>
	 *
	 * @return The server response (web resource, in this case), or an empty string
	 * if no resource was returned, or the return code indicated an error.
	 */
	public String executeSynchronous(String... params) {

		// At least two params are required. params[0] is the path and params[1] the auth flag,
		// which is true only for "true" in any case; anything else, including null, means no auth.
		Boolean needsAuth = Boolean.valueOf(params[1]);
		String method = "GET";
        if (params.length >= 3) {
            // The method is uppercased, so "post" is sent as "POST".
            method = params[2].toUpperCase();
        }
		String content = null;
        if (params.length >= 4) {
            content = params[3];
        }
		HttpURLConnection conn = null;
		OutputStream os = null;

		// A fifth param, whatever its value, sets the force flag.
		Boolean force = params.length >= 5 ? Boolean.valueOf(true) : false;

		// The progress call is posted to the UI thread because this method may run on a background
		// thread. It is shown only when an activity, a message and a live activity are all
		// present.
		if (this.contextActivity != null && !this.contextActivity.isFinishing() && this.progressMessage != null) {
			this.contextActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WebRequest.this.contextActivity.startProgress(WebRequest.this.progressMessage);
				}
			});
		}

		if (needsAuth) {
			// Only the authenticated path receives the method, body and force flag. The plain path
			// gets just the base URL and path.
			conn = Common.makeSecureConnection(context, baseURL, params[0], method, content, force);
		}
		else {
			conn = Common.makeConnection(baseURL, params[0]);
		}

		String response;
		
		try {
			// Only set input content for non-GET requests...
			if (!method.equalsIgnoreCase("GET")) {
				// Output must be enabled before getOutputStream. GET skips this and keeps the
				// connection's default method.
				conn.setDoOutput(true);
				conn.setRequestMethod(method);
				if (content != null) {
					// The JSON content type and api-version header are sent only when there is a
					// body.
					conn.setRequestProperty("Content-type", "application/json");
					if (this.apiVersion != null)
						conn.setRequestProperty("api-version", this.apiVersion.toString());
					try {
						os = conn.getOutputStream();
						os.write(content.getBytes());
					}
					finally {
						if (os != null) try  { os.close(); } catch (IOException logOrIgnore) { }
					}
				}
			}
			// Pull in the response code for the last request...
			responseCode = conn.getResponseCode();
			// Every code below 400, 3xx included, is read as success from the input stream.
			if (responseCode < 400) { // Success
				BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
				response = convertStreamToString(in);
			} else if (responseCode == 403) { // Forbidden
				BufferedInputStream in = new BufferedInputStream(conn.getErrorStream());
				response = convertStreamToString(in);
				didError = true;
				// A logout with no navigation handling in an activity that has no
				// WebRequest handling... Hmmm.
				Common.forceLogout(context);
            } else { // Any other error code; no specific action to take...
            	didError = true;
                response = "";
			}
		} catch (Exception e) {
			didError = true;
			Log.e(TAG, e.toString());
			// On an exception, the caller gets the exception message (or an empty string when
			// there is none) instead of a body.
			response = e.getMessage() != null ? e.getMessage() : "";
		}
		finally {
			if (conn != null) conn.disconnect();
		}
		Log.d(TAG, response);

		if (this.contextActivity != null && this.progressMessage != null) {
			this.contextActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WebRequest.this.contextActivity.endProgress();
				}
			});
		}
		return response;
	}

	/**
	 * Take the ByteStream response from the {@link HttpURLConnection}
	 * and convert it to a String.
	 */
	private static String convertStreamToString(InputStream is) throws Exception {

		// This uses the platform default charset. readLine drops line breaks, so "a\nb" comes back
		// as "ab".
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder builder = new StringBuilder();
		String line;

		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		// Closes the caller's stream; the reader wrapping it is not closed separately.
		is.close();

		return builder.toString();
	}
}
