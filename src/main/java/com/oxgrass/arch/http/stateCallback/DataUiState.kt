/*
 * Holds a one-shot request's outcome; the property getter is renamed so it does not clash with the
 * isSuccess() method on the JVM.
 */
package com.oxgrass.arch.http.stateCallback

/** The state of a one-shot request as the screens observe it. */
class DataUiState<T>(
    @get:JvmName("getIsSuccess")
    val isSuccess: Boolean = true,
    val errMessage: String = "",
    val data: T? = null,
) {
    fun isSuccess(): Boolean = isSuccess
}
