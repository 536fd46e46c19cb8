/*
 * A fluent builder for async HTTP GET and POST requests through AsyncHttpClient, plus layered
 * response handlers. ResponseHandler folds success and failure into onSuccess(statusCode, bytes);
 * fromText decodes the bytes to a String. fromList, fromJson and fromXML parse that String and
 * call their typed onSuccess. There is no separate error callback: failures arrive as a null body
 * or a null result. Static helpers also parse JSON and make a blocking GET that returns a parsed
 * list.
 */
package com.obmemex.nowsports.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.turbomanage.httpclient.BasicHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class HttpClient {

	private final static String TAG = "HttpClient";
	private static boolean DEBUG = false;
	
	public static Builder with(Context context, String url) {
		return new Builder(context, url);
	}

	public static class Builder {

		private RequestParams params;
		private Context context;
		private String url;

		Builder(Context context, String url) {
			this.context = context;
			this.url = url;
		}

		/**
		 * Example: 42 is sent as "42".
		 */
		public Builder addParam(String key, long val) {
			addParam(key, String.valueOf(val));
			return this;
		}

		public Builder addParam(String key, String val) {
			// The params object is created on the first addParam, so a builder with no params
			// sends null params.
			if (params == null) {
				params = new RequestParams();
			}
			// Null values are skipped and others trimmed, so " abc " is sent as "abc".
			if (val != null) {
				params.put(key, val.trim());
			}
			return this;
		}

		/**
		 * Replaces the whole set, dropping earlier addParam entries; later addParam calls add to
		 * the given object.
		 */
		public Builder setParam(RequestParams params) {
			this.params = params;
			return this;
		}

		/**
		 * Sends the request with a handler that ignores the response text.
		 */
		public void get() {
			get(new fromText() {

				@Override
				public void onSuccess(int statusCode, String content) {
				}
			});
		}

		public void get(AsyncHttpResponseHandler responseHandler) {
			// A new AsyncHttpClient is made per request; the first argument is its
			// fixNoHttpResponseException flag, here DEBUG, and 80 and 443 are the HTTP and HTTPS
			// ports.
			new AsyncHttpClient(DEBUG, 80, 443).get(context, url, params, responseHandler);
		}

		public void post(AsyncHttpResponseHandler responseHandler) {
			new AsyncHttpClient(DEBUG, 80, 443).post(context, url, params, responseHandler);

		}

		public void post(HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
			new AsyncHttpClient(DEBUG, 80, 443).post(context, url, entity, contentType, responseHandler);
		}

	}

	// ResponseHandler
	public static abstract class ResponseHandler extends AsyncHttpResponseHandler {
		/**
		 * Subclasses get one callback for both outcomes; a null body means the request failed.
		 */
		public abstract void onSuccess(int statusCode, byte[] responseBody);

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			Log.e(TAG, "-101 , onFailure :" + getRequestURI(), error);
			// Failure is reported through onSuccess with a null body, so every subclass must
			// handle null.
			onSuccess(statusCode, null);

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Log.v(TAG, "-108 , onSuccess->" + getRequestURI());
			onSuccess(statusCode, responseBody);
		}
	}

	public static abstract class fromText extends ResponseHandler {

		@Override
		public void onSuccess(int statusCode, byte[] responseBody) {

			// A null body from onFailure yields a null string.
			String response = TextHttpResponseHandler.getResponseString(responseBody, getCharset());

			if (DEBUG) {
				Log.v(TAG, "onSuccess->" + response);
			}
			onSuccess(statusCode, response);
		}

		public abstract void onSuccess(int statusCode, String content);

	}

	public static abstract class fromList<T> extends fromText {
		private Class<?> className;

		public fromList(Class<?> className) {
			this.className = className;
		}


		@Override
		public void onSuccess(int statusCode, String content) {
			try {
				// Same runtime ArrayList<className> type as GsonParser, so elements come out as
				// className instances rather than maps.
				ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, className);
				Gson gson = new Gson();
				// Gson returns null for null content, so a failed request also ends in
				// onSuccess(null).
				List<T> result = gson.fromJson(content, type);
				onSuccess(result);
			} catch (Exception e) {
				Log.e(TAG, "-134 , fromList :" + getRequestURI(), e);
				// Any parse error also ends in onSuccess(null), so callers cannot tell a failure
				// from an empty result.
				onSuccess(null);
			}
		}

		public abstract void onSuccess(List<T> content);
	}

	public static abstract class fromJson<T> extends fromText {
		private Class<T> clazz;

		public fromJson(Class<T> className) {
			this.clazz = className;
		}

		public abstract void onSuccess(T content);

		@Override
		public void onSuccess(int statusCode, String content) {
			try {
				Gson gson = new Gson();

				T result = gson.fromJson(content, clazz);

				onSuccess(result);
			} catch (Exception e) {
				// This handler logs the response body, not the request URI as the other handlers
				// do.
				Log.e(TAG, "-130 , onSuccess :" + content, e);
				onSuccess(null);
			}
		}
	}

	public static abstract class fromXML<T> extends fromText {
		private Class<T> clazz;

		public fromXML(Class<T> className) {
			this.clazz = className;
		}

		public abstract void onSuccess(T content);

		@Override
		public void onSuccess(int statusCode, String content) {
			try {
				// XmlToJson keeps the XML root element as the top-level JSON key, so clazz must
				// model that wrapper.
				XmlToJson xmlToJson = new XmlToJson.Builder(content).build();
				Gson gson = new Gson();
				T result = gson.fromJson(xmlToJson.toString(), clazz);
				onSuccess(result);
			} catch (Exception e) {
				Log.e(TAG, "-178 , fromXML :" + getRequestURI(), e);
				onSuccess(null);
			}
		}
	}

	/**
	 * Any failure comes back wrapped in a checked Exception.
	 */
	public static <T> T fromJson(String json, Class<T> clazz) throws Exception {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, clazz);
		} catch (Exception e) {
			throw new Exception(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> fromList(String json, Class<?> clazz) throws Exception {
		ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, clazz);
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			throw new Exception(e);
		}
	}

	/**
	 * BasicHttpClient is synchronous, so this blocks the calling thread until the response
	 * arrives.
	 */
	public static <T> List<T> get(String url, Class<?> clazz) throws Exception {
		try {
			Uri uri = Uri.parse(url);
			String baseUrl = String.format("%s://%s", uri.getScheme(), uri.getEncodedAuthority());
			String path = uri.getEncodedPath();
			if (uri.getEncodedQuery() != null) {
				path = path + "?" + uri.getEncodedQuery();
			}
			String json = new BasicHttpClient(baseUrl).get(path, null).getBodyAsString();
			
			return fromList(json, clazz);
		} catch (Exception e) {
			Log.e(TAG, "-217 , get :", e);
			return null;
		}
	}
}
