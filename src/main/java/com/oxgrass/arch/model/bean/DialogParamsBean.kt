package com.oxgrass.arch.model.bean

/** An option of a dialog list. */
data class DialogParamsBean(
    var id: String = "",
    var value: String = "",
    var select: Boolean = false,
)
