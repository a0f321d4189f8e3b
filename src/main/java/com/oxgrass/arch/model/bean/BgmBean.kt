package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A background music; duration in seconds. */
data class BgmBean(
    var id: Int = 0,
    var title: String = "",
    var cover: String = "",
    var duration: Int = 0,
    var use: Boolean = false,
) : Serializable
