package com.obmemex.common.http;

import java.util.ArrayList;
import java.util.List;

/**
 * The headers of a request or a response, in the order they were set.
 */
public class HttpHeaders {
	private final List<HttpHeader> headerList = new ArrayList<>();

	/**
	 * Sets key to value, replacing an earlier value of the same key (compared ignoring case, as
	 * HTTP does; a null key matches only a null key).
	 */
	public void set(String key, String value) {
		for (int i = 0; i < headerList.size(); i++) {
			String k = headerList.get(i).getKey();
			if (k == null ? key == null : k.equalsIgnoreCase(key)) {
				headerList.set(i, new HttpHeader(key, value));
				return;
			}
		}
		headerList.add(new HttpHeader(key, value));
	}

	public List<HttpHeader> getHeaderList() {
		return headerList;
	}
}
