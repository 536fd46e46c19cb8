/*
 * Rewrites successful CSV responses into JSON array bodies, so CSV endpoints can be decoded like
 * JSON ones.
 */
package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.util.Tools
import okhttp3.MediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response

class CSVToJSONInterceptor() : MyResponseBodyInterceptor() {

    // Rewrites successful .csv responses into a JSON array body
    override fun intercept(response: Response?, url: String?, body: String?): Response {
        // A non-200 response or a missing url is passed on untouched.
        if (null == response || response.code != 200 || url == null) {
            return response!!
        }

        var mediaType: MediaType? = null
        // Matches .csv anywhere in the URL, query included. The original content type is kept on
        // the new JSON body.
        if (url.contains(".csv")) {
            mediaType = response.body?.contentType()
            val json = Tools.stringToJsonArray(body)
            val csvbody = json.toResponseBody(mediaType)
            return response.newBuilder().body(csvbody).build()
        }
        return response
    }
}
