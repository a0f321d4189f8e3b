/*
 * Holds a picture url and whether it is currently selected.
 */
package com.oxgrass.arch.model.bean

data class PicBean(
    var picUrl: String = "",
    var select: Boolean = false,
)
