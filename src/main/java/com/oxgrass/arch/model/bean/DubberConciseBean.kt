package com.oxgrass.arch.model.bean

import java.io.Serializable

/** The dubber of a video or of a dubbing task. */
data class DubberConciseBean(
    var avatar: String = "",
    var nickname: String = "",
) : Serializable
