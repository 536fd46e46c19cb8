/*
 * Polling error handler that only logs a fixed debug line, discarding the throwable.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object LoadDataErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.d("-83 , loadDataFromUrl : %s", 33333)

    }
}
