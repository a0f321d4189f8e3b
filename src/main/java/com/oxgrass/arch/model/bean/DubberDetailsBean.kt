/*
 * A dubber's detail page with values derived from its audio list.
 */
package com.oxgrass.arch.model.bean

/** A dubber's page: rate 0 = plain, 1 = A-level, else super dubber. */
data class DubberDetailsBean(
    var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var intro: String = "",
    var demoText: String = "",
    var rate: Int = 0,
    var audios: ArrayList<AudioBean> = arrayListOf(),
    var tags: ArrayList<TagBean> = arrayListOf(),
    /** whether the signed-in user keeps this dubber among the favourites */
    var isCollect: Boolean = false,
) {
    /** the emotion samples, index for index the same as [audios] */
    val emotionAudioList: ArrayList<AudioBean>
        get() = audios

    /**
     * Counts every entry in audios.
     */
    val emotionsNum: Int
        get() = audios.size

    /**
     * Needs more than one sample: one sample gives false, two give true.
     */
    fun hasEmotions(): Boolean = audios.size > 1
}
