package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A video dubbed by a dubber. */
data class DubberVideoBean(
    var url: String = "",
    var title: String = "",
    var poster: String = "",
    var intro: String = "",
    var dubber: DubberConciseBean = DubberConciseBean(),
    var isCollect: Boolean = false,
) : Serializable
