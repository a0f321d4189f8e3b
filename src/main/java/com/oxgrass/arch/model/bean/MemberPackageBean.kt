package com.oxgrass.arch.model.bean

/** A VIP package; actualPrice in fen, perDay like "0.1元/天". */
data class MemberPackageBean(
    var id: Int = 0,
    var actualPrice: Int = 0,
    var perDay: String = "",
    var desc: String = "",
    var payPercentage: Int = 0,
    var select: Boolean = false,
)
