/*
 * Carries one dubbing's settings from the editor to a create-task request. dubbingMap builds the
 * request body from the fields, and PARAMS supplies the slider defaults that a new bean starts
 * with.
 */
package com.oxgrass.arch.model.bean

import java.io.Serializable

/**
 * What a dubbing task is made of: the dubber, the text (with SSML break tags, and as typed),
 * the emotion, the background music and the setup dialog's values.
 */
data class DubbingContentBean(
    var taskId: String = "",
    var dubberId: Int = 0,
    var dubbingName: String = "",
    var dubbingAvatar: String = "",
    /** the text sent to be spoken, its pauses as <break time="…"/> tags */
    var content: String = "",
    /** the text as the user typed it: shown, and put back in the editor to edit again */
    var dubbingContent: String = "",
) : Serializable {
    /**
     * These are declared in the body, so the data class's equals, hashCode, toString and copy
     * ignore them. A copy() starts them again from 0, null and the current PARAMS.
     */
    var emotionId: Int = 0
    var emotionStr: String = ""
    var bgmId: Int = 0
    var bgmName: String? = null
    var rate: Int = PARAMS[0]
    var volume: Int = PARAMS[1]
    var pitch: Int = PARAMS[2]
    var bgmVolume: Int = PARAMS[3]

    /** the body of a create-task request; emotion and music only when chosen */
    val dubbingMap: Map<String, Any?>
        get() {
            val map = hashMapOf<String, Any?>("dubberId" to dubberId, "content" to content, "pureTxt" to dubbingContent,
                "rate" to rate, "volume" to volume, "pitch" to pitch, "bgmVolume" to bgmVolume)
            // Zero means nothing chosen. With emotionId 0 and bgmId 5, the map gets a bgmId key
            // but no emotionId key.
            if (emotionId != 0) map["emotionId"] = emotionId
            if (bgmId != 0) map["bgmId"] = bgmId
            return map
        }

    companion object {
        /** rate, volume, pitch and background volume (0-100) as last confirmed in the setup dialog: a new dubbing takes them */
        val PARAMS = intArrayOf(50, 50, 50, 50)
    }
}
