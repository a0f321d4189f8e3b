package com.oxgrass.arch.model.bean

/** A dubber category; id -1 is the user's favourites. */
data class DubberCategoryBean(
    var icon: String = "",
    var id: Int = 0,
    var title: String = "",
    var desc: String = "",
    var sort: Int = 0,
    var select: Boolean = false,
)
