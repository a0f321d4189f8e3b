/*
 * Holds one task's three output formats, each with its own status. Each isXFinished getter tests
 * only that format's status for 2, so an mp3 can be finished while the mp4 is still pending.
 */
package com.oxgrass.arch.model.bean

import java.io.Serializable

/**
 * A dubbing task as the server reports it. mFormat / mLinkOperation ("copy", "download",
 * "" = play) say what the screen asked for.
 */
data class DubbingTaskInfoBean(
    var taskId: String = "",
    var mp3Task: TaskFormatBean = TaskFormatBean(),
    var mp4Task: TaskFormatBean = TaskFormatBean(),
    var wavTask: TaskFormatBean = TaskFormatBean(),
    var dubber: DubberConciseBean = DubberConciseBean(),
    var pureTxt: String = "",
    var mFormat: String = "",
    var mLinkOperation: String = "",
    var play: Boolean = false,
) : Serializable {
    val isMp3Finished: Boolean
        get() = mp3Task.status == 2

    val isMp4Finished: Boolean
        get() = mp4Task.status == 2

    val isWavFinished: Boolean
        get() = wavTask.status == 2
}
