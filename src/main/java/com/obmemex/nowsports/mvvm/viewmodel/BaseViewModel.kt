/*
 * Gives view models one helper that builds a RetrofitCoroutineDsl from the caller's block and then
 * hands the request call and the collected callbacks to requestFlow. The request runs in
 * viewModelScope on the main dispatcher.
 */
package com.obmemex.nowsports.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obmemex.nowsports.data.network.RetrofitCoroutineDsl
import com.obmemex.nowsports.data.network.requestFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    fun <T> launchFlow(requestCall: suspend () -> T, dsl: RetrofitCoroutineDsl<T>.() -> Unit) {
        // viewModelScope cancels this coroutine when the view model is cleared, so callbacks stop
        // after the screen is gone.
        viewModelScope.launch(Dispatchers.Main) {
            RetrofitCoroutineDsl<T>().apply(dsl).let {
                requestFlow(
                    requestCall,
                    it.onStart,
                    it.onSuccess,
                    it.onError,
                    it.onShowLoading,
                    it.onComplete
                )
            }
        }
    }
}
