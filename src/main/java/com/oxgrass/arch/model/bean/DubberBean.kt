package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A dubber of the AI dubbing lists, with the emotion the user picked for it. */
data class DubberBean(
    var id: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var demoAudio: String? = null,
    var audios: List<AudioBean> = arrayListOf(),
    var select: Boolean = false,
    var audioStart: Boolean = false,
    var selectEmotionId: Int = 0,
    var selectEmotionName: String = "",
) : Serializable {
    /** the dubber's emotions, as one line */
    val emotionsStr: String
        get() = audios.joinToString(" ") { it.emotionTitle }
}
