/*
 * Holds one video entry: its poster image, title and url.
 */
package com.oxgrass.arch.model.bean

data class MoreVideoBean(
    var poster: String = "",
    var title: String = "",
    var url: String = "",
)
