/*
 * A library copywriting with helpers that derive a list of display lines and an mm:ss duration.
 */
package com.oxgrass.arch.model.bean

import java.io.Serializable

/** A copywriting of the library: its video and its words, one sentence a line. */
data class CopywritingListBean(
    var title: String? = null,
    var words: String? = null,
    var video: String? = null,
    var cover: String = "",
    var duration: Int = 0,
) : Serializable {
    /**
     * Blank lines are dropped; null words give an empty list.
     */
    val formatTextList: List<String>
        get() = words?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()

    /**
     * For example, 125 seconds gives 02:05; minutes are not capped, so 3600 gives 60:00.
     */
    val durationStr: String
        get() = String.format("%02d:%02d", duration / 60, duration % 60)
}
