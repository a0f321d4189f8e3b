package com.oxgrass.arch.model.bean

/** A sound category; cid is the id of its first-level parent. */
data class SoundCategoryBean(
    var id: String = "",
    var title: String = "",
    var cid: String = "",
    var selected: Boolean = false,
    var icon: String = "",
)
