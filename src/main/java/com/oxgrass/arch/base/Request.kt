/*
 * Gives view models one way to call the backend and turns every kind of failure into an
 * AppException that carries a readable message.
 */
package com.oxgrass.arch.base

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.oxgrass.arch.http.AppException
import com.oxgrass.arch.http.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs [block] (a backend call) off the main thread in the view model's scope, unwraps the
 * envelope and hands its data to [success] on the main thread; a reply with another code than 200,
 * or a failure on the way, reaches [error] as an AppException carrying the server's message.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = viewModelScope.launch {
    // Cancellation is rethrown so that clearing the view model stops the job instead of reporting
    // it through error.
    val response = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // error is called on viewModelScope's main dispatcher, and success is then skipped.
        error(toAppException(e))
        return@launch
    }
    if (response.isSuccess()) {
        @Suppress("UNCHECKED_CAST")
        success(response.data as T)
    } else {
        // An empty msg falls back to a text that includes the code; for example, code 500 gives
        // 请求失败(500).
        error(AppException(response.code, response.msg.ifEmpty { "请求失败(${response.code})" }))
    }
}

/**
 * An AppException passes through unchanged, and HTTP errors keep their status code. Parse, network
 * and other failures get the fixed codes -2, -1 and -3; for example, a timeout, being an
 * IOException, becomes -1.
 */
private fun toAppException(e: Throwable): AppException = when (e) {
    is AppException -> e
    is HttpException -> AppException(e.code(), "服务器错误(${e.code()})", e)
    is JsonParseException -> AppException(-2, "数据解析错误", e)
    is IOException -> AppException(-1, "网络连接失败，请检查网络", e)
    else -> AppException(-3, e.message ?: e.toString(), e)
}
