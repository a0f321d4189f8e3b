package com.oxgrass.arch.model.bean

/** A category of the home page with some of its sounds; title "member" marks a membership row. */
data class HomeSoundsBean(
    var id: Int = 0,
    var sounds: ArrayList<SoundBean> = arrayListOf(),
    var title: String = "",
    var sid: String = "",
)
