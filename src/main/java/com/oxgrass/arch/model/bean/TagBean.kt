/*
 * Holds a single tag title, which is empty by default.
 */
package com.oxgrass.arch.model.bean

data class TagBean(
    var title: String = "",
)
