package com.oxgrass.arch.model.bean

import java.io.Serializable

/** One voice sample of a dubber, by emotion ("原声" is the dubber's own voice). */
data class AudioBean(
    var emotionId: Int = 0,
    var emotionTitle: String = "",
    var emotionCover: String? = null,
    var audioUrl: String? = null,
    var audioText: String? = null,
    var select: Boolean = false,
    var play: Boolean = false,
) : Serializable
