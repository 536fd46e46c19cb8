package com.obmemex.nowsports.data.network

/**
 * Callbacks of one request, set inside the request's dsl block:
 * ```
 * viewModel.getNewsList(map) {
 *     onSuccess { list -> ... }
 *     onError { code, message -> ... }
 *     onComplete { ... }
 * }
 * ```
 * requestFlow and launchFlow read them back: onStart before the call, onSuccess with a non-null
 * result, onError with the code and message from ExceptionHandler, onShowLoading(true/false)
 * around the call and onComplete at the end, after success or error. Any of them may be left unset.
 *
 * T is contravariant so that a block written for a narrower result type (for example
 * MutableList<X> where the call returns List<X>) can still be given to a request.
 */
class RetrofitCoroutineDsl<in T> {

    var onStart: (() -> Unit)? = null
        private set
    var onSuccess: ((@UnsafeVariance T) -> Unit)? = null
        private set
    var onError: ((code: Int, message: String) -> Unit)? = null
        private set
    var onShowLoading: ((Boolean) -> Unit)? = null
        private set
    var onComplete: (() -> Unit)? = null
        private set

    fun onStart(onStart: () -> Unit) {
        this.onStart = onStart
    }

    fun onSuccess(onSuccess: (@UnsafeVariance T) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun onError(onError: (code: Int, message: String) -> Unit) {
        this.onError = onError
    }

    fun onShowLoading(onShowLoading: (Boolean) -> Unit) {
        this.onShowLoading = onShowLoading
    }

    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = onComplete
    }
}
