package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A pasted video link, parsed. */
data class LinkTaskBean(
    var taskId: String = "",
    var linkTitle: String? = null,
    var videoUrl: String? = null,
) : Serializable
