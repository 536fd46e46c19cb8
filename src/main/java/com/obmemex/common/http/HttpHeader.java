package com.obmemex.common.http;

/**
 * One header line: a key (null for the status line of a response) and its value.
 */
public class HttpHeader {
	private final String key;
	private final String value;

	public HttpHeader(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
