package com.oxgrass.arch.model.bean

import java.io.Serializable

/**
 * What a dubbing task is made of: the dubber, the text (with SSML break tags, and as typed),
 * the emotion and the background music.
 */
data class DubbingContentBean(
    var taskId: String = "",
    var dubberId: Int = 0,
    var dubbingName: String = "",
    var dubbingAvatar: String = "",
    var dubbingContent: String = "",
    var pureTxt: String = "",
) : Serializable {
    var emotionId: Int = 0
    var emotionStr: String = ""
    var bgmId: Int = 0
    var bgmName: String? = null

    /** the body of a create-task request; emotion and music only when chosen */
    val dubbingMap: Map<String, Any?>
        get() {
            val map = hashMapOf<String, Any?>("dubberId" to dubberId, "content" to dubbingContent, "pureTxt" to pureTxt)
            if (emotionId != 0) map["emotionId"] = emotionId
            if (bgmId != 0) map["bgmId"] = bgmId
            return map
        }
}
