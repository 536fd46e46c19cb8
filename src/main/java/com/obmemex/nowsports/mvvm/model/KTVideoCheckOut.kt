/*
 * Parses an XML response into a result code and two stream URL fields, then derives an HLS-style
 * stream URL from the standard one. Call parser first, because streamUrl throws when no
 * html5streamurl element was read.
 */
package com.obmemex.nowsports.mvvm.model

import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

data class KTVideoCheckOut(
    var resultcode: String? = null,
    var html5streamurl: String? = null,
    var html5streamurlhq: String? = null
) {

    /**
     * Appends &ext=.m3u8, switches the scheme to https, drops :80, swaps getnowmedia for
     * getnowmediahls and collapses ?& to ?. A source ending in ? therefore gains ?ext=.m3u8
     * instead of ?&ext=.m3u8.
     */
    val streamUrl: String
        @Throws(NullPointerException::class)
        get() {
            if (html5streamurl != null) {
                return String.format("%s&ext=.m3u8", html5streamurl).replace("http://", "https://")
                    .replace(":80", "").replace("getnowmedia", "getnowmediahls")
                    .replace("?&", "?")
            }

            throw NullPointerException("html5streamurl is null")
        }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parser(xml: String): KTVideoCheckOut {
            val parserFactory = XmlPullParserFactory.newInstance()
            parserFactory.isNamespaceAware = true
            val parser = parserFactory.newPullParser()
            parser.setInput(StringReader(xml))
            var eventType = parser.eventType
            val out = KTVideoCheckOut()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // nextText consumes the element's text. Unknown tags are skipped, missing
                        // tags leave their field null, and a repeated tag overwrites the earlier
                        // value.
                        when (parser.name) {
                            "resultcode" -> out.resultcode = parser.nextText()
                            "html5streamurl" -> out.html5streamurl = parser.nextText()
                            "html5streamurlhq" -> out.html5streamurlhq = parser.nextText()
                        }
                    }
                }

                eventType = parser.next()
            }

            return out
        }
    }
}
