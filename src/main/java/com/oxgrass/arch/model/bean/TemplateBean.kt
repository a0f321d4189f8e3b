package com.oxgrass.arch.model.bean

/** A dubbing template. */
data class TemplateBean(
    var isPlay: Boolean = false,
)
