/*
 * Base ViewModel that reports results to observers as Resource values through one MutableLiveData,
 * and disposes the Rx subscriptions held in disposables when the model is cleared.
 */
package com.obmemex.nowsports.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<DataType> : ViewModel() {

    val disposables = CompositeDisposable()
    val liveData: MutableLiveData<Resource<DataType>> = MutableLiveData()

    /**
     * Each of these three setters assigns liveData.value, so they must run on the main thread, and
     * each call replaces the previous Resource.
     */
    fun onSuccess(value: DataType?) {
        liveData.value = Resource.Success<DataType>(value)
    }

    fun onFailure(error: Throwable? = null) {
        liveData.value = Resource.Failure(error)
    }

    fun onComplete(obj: Any? = null) {
        liveData.value = Resource.Complete<DataType>(obj)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
