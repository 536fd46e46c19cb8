/*
 * Holds an on-demand video checkout response and builds it from XML. fromXML flattens the text of
 * each leaf element into a JSONObject keyed by tag name, and Gson then maps those keys onto
 * same-named fields. Tags without a matching field are ignored. resultcode drives the Checkout
 * flags, and hasHQ picks the quality segment of vodPath.
 */
package com.obmemex.nowsports.data.model.video

import com.google.gson.Gson
import java.io.StringReader
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

data class VideoCheckout(
    val avpUrl: String,
    val filename: String,
    val hasAVP: String,
    val hasHQ: String,
    val hashorderid: String,
    val hqfilename: String,
    val html5streamurl: String,
    val html5streamurlhq: String,
    val langCode: String,
    val loginid: String,
    val machineid: String,
    val npid: String,
    val pid: String,
    val resultcode: String,
    val resultmessage: String,
    val service: String,
    val serviceType: String,
    val streamUrl: String,
    val token: String,
    val type: String,
    val viewtype: String,
) : Checkout {
    override val isSuccess
        get() = "0" == resultcode

    /**
     * A resultcode that is neither "0" nor "-11" leaves both flags false.
     */
    override val isFailure
        get() = "-11" == resultcode

    private val quality get() = if ("true" == hasHQ) "hq" else "sd"

    /**
     * For example, pid "42" with hasHQ "true" gives /getnowmediahls/42/hq/index.m3u8.
     */
    val vodPath get() = "/getnowmediahls/$pid/$quality/index.m3u8"

    companion object {
        // Collects the text of each leaf element into a JSON object keyed by
        // tag name, then maps that object onto VideoCheckout with Gson.
        fun fromXML(xml: String): VideoCheckout {
            val parser = XmlPullParserFactory.newInstance().apply {
                isNamespaceAware = true
            }.newPullParser()
            parser.setInput(StringReader(xml))

            var eventType = parser.eventType
            val json = JSONObject()
            var currentTag = ""
            var value = ""

            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        currentTag = parser.name
                        // Clearing value here keeps a tag that has no text from inheriting the
                        // previous element's text.
                        value = ""
                    }
                    XmlPullParser.TEXT -> value = parser.text
                    XmlPullParser.END_TAG -> {
                        // Only an end tag that matches the latest start tag is a leaf. For
                        // <a><b>x</b></a>, closing a is skipped because currentTag is still b.
                        if (currentTag == parser.name) {
                            Timber.d("-78, parseXml:%s", parser.name)
                            // If a tag name repeats, the later value replaces the earlier one.
                            json.put(currentTag, value)
                        }
                    }
                }
                // Move to the next event.
                eventType = parser.next()
            }

            // Every value is a string, so Gson fills the String fields by key name.
            return Gson().fromJson(json.toString(), VideoCheckout::class.java)
        }
    }
}
