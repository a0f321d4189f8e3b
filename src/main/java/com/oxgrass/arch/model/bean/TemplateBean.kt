package com.oxgrass.arch.model.bean

/** A dubbing template: a ready text (content), read out by a dubber in audioUrl. */
data class TemplateBean(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var audioUrl: String = "",
    var isPlay: Boolean = false,
)
