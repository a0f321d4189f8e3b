package com.oxgrass.arch.model.bean

/** A second-level category with its third-level tags. */
data class SoundComposeCategoryBean(
    var id: String = "",
    var title: String = "",
    var selected: Boolean = false,
    var tags: ArrayList<SoundCategoryBean> = arrayListOf(),
)
