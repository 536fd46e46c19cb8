/*
 * Turns any throwable from a network call into an ApiException, so callers deal with a single
 * error type. The checks form an if-else chain in a fixed order, and the first match wins. HTTP
 * failures map by status code, while parse, connection, SSL, socket and host failures map to fixed
 * ERROR entries. The original throwable is always kept as the cause.
 */
package com.obmemex.nowsports.data.network.error

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandler {
    fun handleException(e: Throwable): ApiException {
        val ex: ApiException

        if (e is ApiException) {
            // Wraps the incoming ApiException in a new one instead of returning it, copying its
            // code and message and chaining it as the cause.
            ex = ApiException(e.errCode, e.errMsg, e)
            ex.errCode == ERROR.UNLOGIN.code
        } else if (e is NoNetWorkException) {
            ex = ApiException(ERROR.NETWORD_ERROR, e)
        } else if (e is HttpException) {
            when (e.code()) {
                ERROR.UNAUTHORIZED.code -> {
                    ex = ApiException(ERROR.UNAUTHORIZED, e)
                }
                ERROR.FORBIDDEN.code -> {
                    ex = ApiException(ERROR.FORBIDDEN, e)
                }
                ERROR.NOT_FOUND.code -> {
                    ex = ApiException(ERROR.NOT_FOUND, e)
                }
                ERROR.REQUEST_TIMEOUT.code -> {
                    ex = ApiException(ERROR.REQUEST_TIMEOUT, e)
                }
                ERROR.GATEWAY_TIMEOUT.code -> {
                    ex = ApiException(ERROR.GATEWAY_TIMEOUT, e)
                }
                ERROR.INTERNAL_SERVER_ERROR.code -> {
                    ex = ApiException(ERROR.INTERNAL_SERVER_ERROR, e)
                }
                ERROR.BAD_GATEWAY.code -> {
                    ex = ApiException(ERROR.BAD_GATEWAY, e)
                }
                ERROR.SERVICE_UNAVAILABLE.code -> {
                    ex = ApiException(ERROR.SERVICE_UNAVAILABLE, e)
                }
                else -> {
                    // A status code with no matching ERROR entry keeps the HTTP code and
                    // Retrofit's status message; for example, a 409 becomes code 409.
                    ex = ApiException(e.code(), e.message(), e)
                }
            }
        } else if (e is JsonParseException || e is JSONException || e is android.net.ParseException || e is MalformedJsonException) {
            ex = ApiException(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            ex = ApiException(ERROR.NETWORD_ERROR, e)
        } else if (e is javax.net.ssl.SSLException) {
            ex = ApiException(ERROR.SSL_ERROR, e)
        } else if (e is SocketException) {
            ex = ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is SocketTimeoutException) {
            ex = ApiException(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            ex = ApiException(ERROR.UNKNOW_HOST, e)
        } else {
            // A null or empty message falls back to UNKNOWN; otherwise the raw message is kept
            // under code 1000.
            ex = if (e.message.isNullOrEmpty()) ApiException(ERROR.UNKNOWN, e) else ApiException(1000, e.message!!, e)
        }
        return ex
    }
}
