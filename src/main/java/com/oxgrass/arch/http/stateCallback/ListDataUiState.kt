/*
 * Holds one list page's outcome and merges each pair of twin constructor names into a single
 * property.
 */
package com.oxgrass.arch.http.stateCallback

/**
 * The state of a page of a list request. The view models name the same flags two ways
 * (success / isSuccess, data / listData, isNoMore / noMore): a name given wins over its twin.
 * noMore: the server has no further page.
 */
class ListDataUiState<T>(
    isSuccess: Boolean = true,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    noMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    listData: ArrayList<T> = arrayListOf(),
    success: Boolean? = null,
    data: ArrayList<T>? = null,
    isNoMore: Boolean? = null,
) {
    /**
     * A null twin falls back to its partner; for example, success = false with isSuccess left at
     * true gives false.
     */
    val isSuccess: Boolean = success ?: isSuccess
    val listData: ArrayList<T> = data ?: listData
    val noMore: Boolean = isNoMore ?: noMore
}
