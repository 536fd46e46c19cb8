/*
 * Exception carrying a numeric error code and message, built either from an ERROR entry or from
 * explicit values.
 */
package com.obmemex.nowsports.data.network.error

open class ApiException : Exception {
    var errCode: Int
    var errMsg: kotlin.String

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }

    constructor(code: Int, msg: kotlin.String, e: Throwable? = null) : super(e) {
        errCode = code
        errMsg = msg
    }

}
