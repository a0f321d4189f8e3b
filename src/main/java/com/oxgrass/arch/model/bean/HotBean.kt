package com.oxgrass.arch.model.bean

/** A hot search word or hot category. */
data class HotBean(
    var id: String = "",
    var title: String = "",
    var cid: String = "",
)
