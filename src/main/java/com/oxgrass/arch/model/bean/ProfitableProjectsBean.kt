package com.oxgrass.arch.model.bean

/** A side-income project; difficultyIndex 0 to 5 stars. */
data class ProfitableProjectsBean(
    var title: String = "",
    var cover: String = "",
    var incomeStr: String = "",
    var difficultyIndex: Int = 0,
)
