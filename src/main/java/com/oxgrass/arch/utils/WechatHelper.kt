/*
 * Keeps one process-wide WeChat open SDK handle and turns an order string from the server into a
 * pay request for the WeChat app. getInstance builds the helper once, under a lock, and registers
 * the app id. Every later call returns that same helper, whatever id it passes. payGeneral parses
 * the order through toPayReq and then sends it.
 */
package com.oxgrass.arch.utils

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * WeChat Pay through the WeChat open SDK. The app registers with its WeChat app id; the secret is
 * the server's business and is not used on the device.
 */
class WechatHelper private constructor(context: Context, appId: String) {

    /**
     * Built on the application context, so the long-lived helper keeps no activity alive.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)

    init {
        api.registerApp(appId)
    }

    /**
     * Hands the order the server signed (a JSON object with WeChat's APP-pay fields appid,
     * partnerid, prepayid, package, noncestr, timestamp and sign) to the WeChat app. When WeChat is
     * not installed, or the order cannot be read or sent, the listener hears onPayFailure at once.
     */
    fun payGeneral(signature: String?, listener: WeChatPayListener) {
        val req = toPayReq(signature)
        // The checks short-circuit in order: an unreadable order is never checked or sent, and
        // sendReq runs only when WeChat is installed.
        if (req == null || !api.isWXAppInstalled || !api.sendReq(req)) {
            listener.onPayFailure()
        }
    }

    private fun toPayReq(signature: String?): PayReq? {
        if (signature.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(signature)
            PayReq().apply {
                appId = json.getString("appid")
                partnerId = json.getString("partnerid")
                prepayId = json.getString("prepayid")
                // Only package may be missing, in which case it falls back to the fixed APP-pay
                // value; any other missing field makes getString throw.
                packageValue = json.optString("package", "Sign=WXPay")
                nonceStr = json.getString("noncestr")
                timeStamp = json.getString("timestamp")
                sign = json.getString("sign")
            }
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        @Volatile
        private var instance: WechatHelper? = null

        @JvmStatic
        fun getInstance(context: Context, appId: String, appSecret: String): WechatHelper? {
            // The volatile read skips the lock once a helper exists, and the second check inside
            // stops two threads from both building one.
            return instance ?: synchronized(this) {
                instance ?: WechatHelper(context, appId).also { instance = it }
            }
        }
    }
}
