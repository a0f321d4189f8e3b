/*
 * Holds the server's reply to a task request; errorMsg just returns message.
 */
package com.oxgrass.arch.model.bean

/** The answer to creating or submitting a dubbing task. */
data class DubbingTaskBean(
    var success: Boolean = true,
    var taskId: String = "",
    var message: String = "",
    var mFormat: String = "",
    var mLinkOperation: String = "",
) {
    val errorMsg: String
        get() = message
}
