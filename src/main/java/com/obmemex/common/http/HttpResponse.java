package com.obmemex.common.http;

/**
 * What HttpRequest got back: status code, headers, content type, encoding and length as the
 * server gave them, and the body bytes (or the error text when the request failed).
 */
public class HttpResponse {
	private int responseCode;
	private HttpHeaders headers;
	private String encoding;
	private String contentType;
	private int contentLength;
	private byte[] content;

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public void setHeaders(HttpHeaders headers) {
		this.headers = headers;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
