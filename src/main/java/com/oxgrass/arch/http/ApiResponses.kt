/*
 * Reply bodies mapped from the backend, each with a default for every field that is missing. Only
 * RecognitionTextResponse is read on its own rather than inside a BaseResponse.
 */
package com.oxgrass.arch.http

import com.oxgrass.arch.model.bean.MemberPackageBean

/** The member packages on sale. */
class VipPackageResponse(val goods: ArrayList<MemberPackageBean> = arrayListOf())

/** A WeChat order: signature is what WechatHelper.payGeneral hands to WeChat. */
class WechatOrderResponse(val orderNo: String = "", val signature: String = "")

/** An Alipay order: payUrl is the order string for PayTask.payV2. */
class AlipayOrderResponse(val orderNo: String = "", val payUrl: String = "")

/** The answer to (un)marking a dubber as a favourite. */
class CollectResponse(val dubberId: Int = 0, val isCollect: Boolean = false)

/**
 * The text of a finished recognition task, at its textAddress (a plain document, not an envelope):
 * image tasks carry it in content, the others in flash_result.
 */
class RecognitionTextResponse(
    val success: Boolean = false,
    val message: String = "",
    val content: String = "",
    val flash_result: FlashResult = FlashResult(),
) {
    /**
     * success comes from the document itself, since it has no code field as the envelope does.
     */
    fun isSuccess(): Boolean = success

    /**
     * flash_result keeps the JSON spelling so the field matches its key without an annotation.
     */
    class FlashResult(val completedText: String = "", val singleList: List<String> = emptyList())
}
