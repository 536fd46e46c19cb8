/*
 * Wraps a result in one of three states; onSuccess, onFailure and onComplete run their callback
 * only for the matching state and return this, so calls can chain.
 */
package com.obmemex.nowsports.mvvm

sealed class Resource<T>(open val data: T? = null) {

    /**
     * Only Success sets data; Failure and Complete keep the default null.
     */
    data class Success<T>(override val data: T?) : Resource<T>()

    data class Failure<T>(val error: Throwable? = null) : Resource<T>()

    data class Complete<T>(val obj: Any?) : Resource<T>()

    fun onSuccess(onSuccess: (data: T?) -> Unit): Resource<T> {
        if (this is Success<T>) onSuccess(data)
        return this
    }

    fun onFailure(onFailure: (err: Throwable?) -> Unit): Resource<T> {
        if (this is Failure<T>) onFailure(error)
        return this
    }

    fun onComplete(onComplete: (obj: Any?) -> Unit): Resource<T> {
        if (this is Complete<T>) onComplete(obj)
        return this
    }
}
