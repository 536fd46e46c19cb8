/*
 * IOException subclass carrying an ERROR code and message; ExceptionHandler maps it to
 * NETWORD_ERROR.
 */
package com.obmemex.nowsports.data.network.error

import java.io.IOException

class NoNetWorkException : IOException {
    var errCode: Int
    var errMsg: kotlin.String

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }

}
