/*
 * Holds the live stored user for the mine screen and fetches that user's VIP purchase records,
 * posting success or failure to resultList as a ListDataUiState.
 */
package com.ralvero.soundeffect.ui.mine

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.model.bean.PurchaseInfo
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.utils.SPUtils

class MineViewModel : BaseViewModel() {
    var user = SPUtils.getUserLive()

    var resultList = MutableLiveData<ListDataUiState<PurchaseInfo>>()

    /**
     * 查询用户的会员购买信息
     * @param userId 用户id
     */
    fun getUserVipPurchaseInfo(userId: String) {
        request({ baseRequest.getUserVipPurchaseInfo(userId) }, {
            resultList.value = ListDataUiState(success = true, errMessage = "", data = it)
        }, {
            // A failure carries only the error message and no data, so observers check success
            // before they read data.
            resultList.value = ListDataUiState(success = false, errMessage = it.errorMsg)
        })
    }
}
