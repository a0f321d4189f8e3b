/*
 * Backs the membership screen: it loads the packages, creates a WeChat or Alipay order for a
 * goodsId, and refreshes the stored user after payment. Each stream is a private MutableLiveData
 * exposed read-only through a getter. All four calls send failures to the one errorMsg stream, so
 * that stream does not say which call failed.
 */
package com.ralvero.soundeffect.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.AlipayOrderResponse
import com.oxgrass.arch.http.VipPackageResponse
import com.oxgrass.arch.http.WechatOrderResponse
import com.oxgrass.arch.utils.SPUtils

class MemberViewModel : BaseViewModel() {

    private val vipResult = MutableLiveData<VipPackageResponse>()
    private val mWechatData = MutableLiveData<WechatOrderResponse>()
    private val mAlipayData = MutableLiveData<AlipayOrderResponse>()
    private val errorMsg = MutableLiveData<String>()
    private val infoBean = MutableLiveData<Boolean>()

    /** the packages on sale */
    fun getVipResult(): LiveData<VipPackageResponse> = vipResult

    /** a WeChat order to pay */
    fun getMWechatData(): LiveData<WechatOrderResponse> = mWechatData

    /** an Alipay order to pay */
    fun getMAlipayData(): LiveData<AlipayOrderResponse> = mAlipayData

    /**
     * setValue always notifies, so the same message twice in a row is delivered twice.
     */
    fun getErrorMsg(): LiveData<String> = errorMsg

    /** true once the user is fetched again from the server (after a payment) */
    fun getInfoBean(): LiveData<Boolean> = infoBean

    fun getVipPackage() {
        request({ baseRequest.getVipPackage() }, { vipResult.value = it }, { errorMsg.value = it.errorMsg })
    }

    fun chooseWechatPay(goodsId: String) {
        request({ baseRequest.chooseWechatPay(goodsId) }, { mWechatData.value = it }, { errorMsg.value = it.errorMsg })
    }

    fun chooseAlipayPay(goodsId: String) {
        request({ baseRequest.chooseAlipayPay(goodsId) }, { mAlipayData.value = it }, { errorMsg.value = it.errorMsg })
    }

    /** the server's user replaces the stored one */
    fun getUserInfo() {
        request({ baseRequest.getUserInfo() }, {
            // The user is saved before infoBean is set, so an observer reacting to true already
            // finds the fresh user in SPUtils.
            SPUtils.setUser(it)
            infoBean.value = true
        }, { errorMsg.value = it.errorMsg })
    }
}
