/*
 * The envelope of every backend reply; success is judged by code alone, so data may still be null.
 */
package com.oxgrass.arch.http

/** The envelope of every backend reply: code 200 = success, else msg says what went wrong. */
class BaseResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
) {
    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
