package com.obmemex.nowsports.data.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Base of interceptors that rewrite a response from its body text. The body is read once here, so
 * the response handed to [intercept] carries a fresh copy of it and can be returned as it is.
 */
abstract class MyResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body ?: return intercept(response, request.url.toString(), null)
        val body = responseBody.string()
        val copy = response.newBuilder().body(body.toResponseBody(responseBody.contentType())).build()
        return intercept(copy, request.url.toString(), body)
    }

    /**
     * Returns the response to hand on: [response] itself or a rewritten one. [url] is the request
     * URL and [body] the response body as text.
     */
    abstract fun intercept(response: Response?, url: String?, body: String?): Response
}
