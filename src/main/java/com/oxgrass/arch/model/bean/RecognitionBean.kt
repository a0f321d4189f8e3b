package com.oxgrass.arch.model.bean

/** A recognition task; status 2 = done (text at textAddress), -1 = failed. */
data class RecognitionBean(
    var taskId: String = "",
    var taskType: String = "",
    var status: Int = 0,
    var textAddress: String = "",
)
