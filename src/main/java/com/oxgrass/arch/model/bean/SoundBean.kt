/*
 * One bean serves both the server lists and the local download table. play and download are view
 * state that @Ignore keeps out of the table, and durationStr pads minutes and seconds, so 125
 * seconds shows as 02:05.
 */
package com.oxgrass.arch.model.bean

import androidx.room.Entity
import androidx.room.Ignore

/**
 * A sound effect. The list screens get it from the server; a download is kept as a row of
 * table music (the ten constructor columns), by user (uId).
 */
@Entity(tableName = "music", primaryKeys = ["id", "uId"])
data class SoundBean(
    var id: Int = 0,
    var title: String = "",
    var duration: Int = 0,
    var mp3: String = "",
    var mp4: String = "",
    var size: Int = 0,
    var downloadDate: Long = 0,
    var uId: Int = 0,
    var select: Boolean = false,
    var check: Boolean = false,
) {
    @Ignore
    var play: Boolean = false

    @Ignore
    var download: Boolean = false

    /** duration (seconds) as mm:ss */
    val durationStr: String
        get() = String.format("%02d:%02d", duration / 60, duration % 60)

    /**
     * Room ignores this constructor and builds rows with the primary one. This one maps time to
     * downloadDate and userId to uId, always stores check as false, and then sets the two ignored
     * flags.
     */
    @Ignore
    constructor(
        id: Int, title: String, duration: Int, mp3: String, mp4: String, size: Int,
        time: Long, userId: Int, download: Boolean, play: Boolean, select: Boolean
    ) : this(id, title, duration, mp3, mp4, size, time, userId, select, false) {
        this.download = download
        this.play = play
    }
}
