/*
 * Wraps a suspend request in a cold Flow and routes its outcome to optional callbacks. Each
 * requestFlow overload gathers the callbacks, directly or through a RetrofitCoroutineDsl receiver,
 * collects the flow from requestFlowResponse, and passes each non-null value to the success
 * callback. The order is start, loading shown, then success or error, then loading hidden and
 * complete. Failures go through ExceptionHandler to the error callback instead of being thrown to
 * the caller.
 */
package com.obmemex.nowsports.data.network

import com.obmemex.nowsports.data.network.error.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/*** suspend函数*/
suspend fun <T> requestFlow(
    requestCall: suspend () -> T,
    startBlock: (() -> Unit)?,
    successBlock: ((T) -> Unit)? = null,
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    showLoadingBlock: ((Boolean) -> Unit)? = null,
    completeBlock: (() -> Unit)? = null
) {
    // A null response is emitted but never reaches successBlock, and after an error nothing is
    // emitted, so successBlock is skipped.
    requestFlowResponse(requestCall, startBlock, errorBlock, showLoadingBlock, completeBlock).collect {
        it?.let { value -> successBlock?.invoke(value) }
    }
}

/*** 带dsl*/
suspend fun <T> requestFlow(
    requestCall: suspend () -> T,
    dsl: (RetrofitCoroutineDsl<T>.() -> Unit)
) {
    // apply runs the dsl to fill the callback fields before run reads them.
    RetrofitCoroutineDsl<T>().apply(dsl).run {
        requestFlowResponse(requestCall, onStart, onError, onShowLoading, onComplete)
            .collect {
                it?.let { value -> onSuccess?.invoke(value) }
            }
    }
}

/*** 只发请求, 不处理结果*/
suspend fun <T> requestFlow(requestCall: suspend () -> T) = requestFlow(requestCall) {}

/*** 带dsl, 请求写在前面: request.requestFlow { ... }*/
@JvmName("requestFlowOf")
suspend fun <T> (suspend () -> T).requestFlow(dsl: (RetrofitCoroutineDsl<T>.() -> Unit)) = requestFlow(this, dsl)

suspend fun <T> requestFlowResponse(
    requestCall: suspend () -> T,
    startBlock: (() -> Unit)? = null,
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    showLoadingBlock: ((Boolean) -> Unit)? = null,
    completeBlock: (() -> Unit)? = null
): Flow<T> {
    // flowOn moves only the request block to IO, so the start, error and completion callbacks and
    // the collection run in the caller's context.
    return flow {
        // request times out after 30 seconds
        val response = withTimeout(30000L) {
            requestCall()
        }
        emit(response)
    }.flowOn(Dispatchers.IO)
        .onStart {
            startBlock?.invoke()
            showLoadingBlock?.invoke(true)
        }
        .catch { e ->
            e.printStackTrace()
            Timber.d(e, "-1, requestFlowResponse error:%s", e.message)
            val exception = ExceptionHandler.handleException(e)
            errorBlock?.invoke(exception.errCode, exception.errMsg)
            Timber.d(
                exception, "%d, exception.errMsg:%s",
                exception.errCode, exception.errMsg
            )
        }
        .onCompletion {
            // Runs after both a successful emit and a caught error, so loading is hidden in either
            // case.
            showLoadingBlock?.invoke(false)
            completeBlock?.invoke()
        }
}
