package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A background music; duration in seconds; url: the audio to preview. */
data class BgmBean(
    var id: Int = 0,
    var title: String = "",
    var cover: String = "",
    var duration: Int = 0,
    var url: String = "",
    var use: Boolean = false,
) : Serializable
