package com.oxgrass.arch.model.bean

import java.io.Serializable

/** One output format of a dubbing task; status 2 = done, url then holds the file. */
data class TaskFormatBean(
    var status: Int = 0,
    var url: String = "",
    var createTime: String = "",
) : Serializable
