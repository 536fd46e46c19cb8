package com.obmemex.nowsports.data.network

import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import timber.log.Timber

/**
 * Logs each request and its response through Timber. The print level says how much is logged;
 * the colour level is the java.util.logging level the lines are logged at (SEVERE as error,
 * WARNING as warn, INFO as info, anything lower as debug).
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level {
        NONE,     // nothing
        BASIC,    // request and response lines
        HEADERS,  // plus headers
        BODY      // plus bodies
    }

    @Volatile
    private var printLevel = Level.NONE
    private var priority = Log.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        priority = when {
            level.intValue() >= java.util.logging.Level.SEVERE.intValue() -> Log.ERROR
            level.intValue() >= java.util.logging.Level.WARNING.intValue() -> Log.WARN
            level.intValue() >= java.util.logging.Level.INFO.intValue() -> Log.INFO
            else -> Log.DEBUG
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = printLevel
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val logHeaders = level == Level.HEADERS || level == Level.BODY
        val logBody = level == Level.BODY

        log("--> ${request.method} ${request.url}")
        if (logHeaders) {
            request.headers.forEach { (name, value) -> log("$name: $value") }
        }
        val requestBody = request.body
        if (logBody && requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log(buffer.readUtf8())
        }
        log("--> END ${request.method}")

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (logHeaders) {
            response.headers.forEach { (name, value) -> log("$name: $value") }
        }
        if (logBody && response.body != null) {
            // peekBody leaves the body unread for the caller
            log(response.peekBody(Long.MAX_VALUE).string())
        }
        log("<-- END HTTP")
        return response
    }

    private fun log(message: String) {
        Timber.tag("OkHttp").log(priority, message)
    }
}
