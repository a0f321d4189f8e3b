package com.oxgrass.arch.http

/** A failed request: the server's message, or what went wrong on the way. */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
