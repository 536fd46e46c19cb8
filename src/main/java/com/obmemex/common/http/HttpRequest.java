/*
 * Sends HTTP GET and POST requests through HttpURLConnection and returns an HttpResponse instead
 * of throwing exceptions. The getUrl and postUrl overloads, and the map and array forms of
 * requestUrl, all lead into the String-parameter requestUrl after buildStringFromMap or
 * buildStringFromArray form-encode the parameters. That method puts the parameters in the URL
 * query for GET or writes them as the body for POST and adds the caller's headers. It then copies
 * the response headers, status, content metadata and body bytes into the response. Connection
 * failures, timeouts, malformed URLs and any other exception become status 408, 504, 400 or 500,
 * with the exception text as content.
 */
package com.obmemex.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {
	
	public static final String HTTP_REQUEST_METHOD_GET = "GET";
	public static final String HTTP_REQUEST_METHOD_POST = "POST";
	public static final int HTTP_CONNECT_TIMEOUT = 30 * 1000; //30sec
	/**
	 * Read timeout is 30 * 60 * 1000 = 1,800,000 ms.
	 */
	public static final int HTTP_READ_TIMEOUT = 30 * 60 * 1000; // 30 min

	public static HttpResponse getUrl(String urlString) {
		// An empty parameter string adds no query to the URL.
		return requestUrl(urlString, HTTP_REQUEST_METHOD_GET, (String) "", (HttpHeaders)null);
	}
	
	public static HttpResponse getUrl(String urlString, HttpHeaders reqHttpHeader) {
		return requestUrl(urlString, HTTP_REQUEST_METHOD_GET, (String) "", reqHttpHeader);
	}

	public static HttpResponse postUrl(String urlString, Map<String, String> properties) {
		return requestUrl(urlString, HTTP_REQUEST_METHOD_POST, properties, (HttpHeaders)null);
	}

	// More suitable for Name-Value pair
	public static HttpResponse postUrl(String urlString, Map<String, String> properties, HttpHeaders reqHttpHeader) {
		return requestUrl(urlString, HTTP_REQUEST_METHOD_POST, properties, reqHttpHeader);
	}

	public static HttpResponse postUrl(String urlString, String urlParameters, HttpHeaders reqHttpHeader) {
		return requestUrl(urlString, HTTP_REQUEST_METHOD_POST, urlParameters, reqHttpHeader);
	}

	/**
	 * Names and values are paired by array index.
	 */
	public static HttpResponse postUrl(String urlString, String[] paraName, String[] paraValue) {
		return requestUrl(urlString, HTTP_REQUEST_METHOD_POST, buildStringFromArray(paraName, paraValue), (HttpHeaders)null);
	}

	private static String buildStringFromMap(Map<String, String> keyValue) {
		// Each entry is UTF-8 form-encoded as key=value&, and the current time in milliseconds is
		// always appended. So {"q":"a b"} gives "q=a+b&" followed by the millis, and a null or
		// empty map still gives a non-empty string, which means a POST always sends a body. An
		// entry that fails to encode, such as one with a null value, is printed and skipped.
		StringBuffer urlParameters = new StringBuffer();

		if (keyValue != null) {
			for (String key : keyValue.keySet()) {
				try {
					urlParameters.append(URLEncoder.encode(key, "UTF-8") + "="
							+ URLEncoder.encode(keyValue.get(key), "UTF-8") + "&");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		urlParameters.append(System.currentTimeMillis());
		return urlParameters.toString();

	}

	private static String buildStringFromArray(String[] paraName, String[] paraValue) {
		StringBuffer urlParameters = new StringBuffer();

		// Only the shorter array's length is used, so three names with two values send only the
		// first two pairs.
		for (int i = 0; i < Math.min(paraName.length, paraValue.length); i++) {
			try {
				urlParameters.append(URLEncoder.encode(paraName[i], "UTF-8") + "="
						+ URLEncoder.encode(paraValue[i], "UTF-8") + "&");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		urlParameters.append(System.currentTimeMillis());
		return urlParameters.toString();

	}

	public static HttpResponse requestUrl(String urlString, String httpRequestMethod, String[] paraName, String[] paraValue) {

		return requestUrl(urlString, httpRequestMethod, buildStringFromArray(paraName, paraValue), (HttpHeaders)null);
	}

	public static HttpResponse requestUrl(String urlString, String httpRequestMethod, Map<String, String> keyValue, HttpHeaders reqHttpHeader) {

		return requestUrl(urlString, httpRequestMethod, buildStringFromMap(keyValue), reqHttpHeader);
	}

	public static HttpResponse requestUrl(String urlString, String httpRequestMethod, String urlParameters, HttpHeaders reqHttpHeader) {
		
		HttpResponse response = new HttpResponse();
		HttpURLConnection connection = null;

		try {
			String getUrlPostPara = "";
			// For GET with parameters, a URL that already holds "?x=1" gets "&a=2..." appended,
			// while one without "?" gets "?a=2...".
			if( (HTTP_REQUEST_METHOD_GET.equalsIgnoreCase(httpRequestMethod) ) && urlParameters!=null && urlParameters.length()>0 ){
				if( urlString.indexOf("?")>=0 ){
					getUrlPostPara = urlString+"&"+urlParameters;
				}else{
					getUrlPostPara = urlString+"?"+urlParameters;
				}
			}else{
				getUrlPostPara = urlString;
			}

			URL url = new URL(getUrlPostPara);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(httpRequestMethod);
			connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
			connection.setReadTimeout(HTTP_READ_TIMEOUT);
			if( reqHttpHeader!=null ){
				for( HttpHeader header : reqHttpHeader.getHeaderList() ){
					// Headers with a null key or value are skipped.
					if( header.getKey()!=null && header.getValue()!=null ){
						connection.addRequestProperty(header.getKey(), header.getValue());
					}
				}
			}
			
			// A body is written only for POST with non-empty parameters. OutputStreamWriter
			// without a charset uses the platform default encoding.
			if( HTTP_REQUEST_METHOD_POST.equalsIgnoreCase(httpRequestMethod) && urlParameters!=null && urlParameters.length()>0 ){
				// Send post request
				connection.setDoOutput(true);
				connection.connect();
				OutputStream os = connection.getOutputStream();
				OutputStreamWriter writer = new OutputStreamWriter(os);
				writer.write(urlParameters);
				writer.flush();
				writer.close();
				os.close();
			}else{
				connection.setDoOutput(false);
				connection.connect();
			}
			
			HttpHeaders resHttpHeaders = new HttpHeaders();
			// Reads header fields by index until the first null value; index 0 is usually the
			// status line, whose key is null.
			for(int i=0; connection.getHeaderField(i)!=null; i++){
				resHttpHeaders.set(connection.getHeaderFieldKey(i), connection.getHeaderField(i));
			}
			response.setHeaders(resHttpHeaders);
			
			response.setResponseCode(connection.getResponseCode());
			//Its encoding defaults to Identity unless otherwise specified in the header with Content-Encoding.
			response.setEncoding(connection.getContentEncoding());
			response.setContentType(connection.getContentType());
			response.setContentLength(connection.getContentLength());
			
			// Error responses carry their body in the error stream
			InputStream inputStream = null;
			try {
				// getInputStream throws for error statuses such as 404. The error stream may
				// itself be null, and then no content is set.
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				inputStream = connection.getErrorStream();
				e.printStackTrace();
				System.out.println(e);
			}
			
			if (inputStream != null) {
				try {
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[2048];
					int len;
					while ((len = inputStream.read(buffer)) != -1) {
						byteArrayOutputStream.write(buffer, 0, len);
					}
					byteArrayOutputStream.close();
					inputStream.close();
					response.setContent(byteArrayOutputStream.toByteArray());
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println(e);
				} finally {
					try {
						// Runs on both paths; on success the stream was already closed above, so
						// this closes it a second time.
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			connection.disconnect();
			
		} catch (ConnectException e) {
			e.printStackTrace();
			// Content length is the length of the exception text in characters, and the content is
			// those characters in the platform default charset.
			response.setResponseCode(408);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString().getBytes());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// A connect or read timeout is reported as 504.
			response.setResponseCode(504);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString().getBytes());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			response.setResponseCode(400);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString().getBytes());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch (Exception e) {
			// Covers everything else, including IOExceptions from reading the status or headers.
			response.setResponseCode(500);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString().getBytes());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
			e.printStackTrace();
		} finally {
			// Also runs after the error branches, so the connection is released even when the
			// request failed.
			if (connection != null) {
				connection.disconnect();
			}
		}
		return response;
	}

}
