/*
 * Loads sound categories and pages of sounds through the request helper, and publishes each
 * success or failure as a UI state in LiveData. One page counter is kept across calls: a refresh
 * resets it to 1 and each successful load advances it.
 */
package com.ralvero.soundeffect.ui.sound

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.bean.SoundCategoryBean

class SoundListViewModel : BaseViewModel() {

    /**
     * Next page to fetch. A failed request leaves it unchanged, so the next load asks for the same
     * page again.
     */
    private var mPage = 1

    var categoryResult = MutableLiveData<DataUiState<ArrayList<SoundCategoryBean>>>()

    var soundsResult = MutableLiveData<ListDataUiState<SoundBean>>()

    fun getSoundThirdCategory(sid: String) {
        request({ getBaseRequest().getSoundThirdCategory(sid) },
            {
                categoryResult.value = DataUiState(data = it)
            },
            {
                categoryResult.value = DataUiState(isSuccess = false, errMessage = it.errorMsg)
            })
    }

    fun getSoundsList(isRefresh: Boolean, sid: String, tid: String) {
        if (isRefresh) {
            mPage = 1
        }
        request({ getBaseRequest().getSoundsList(mPage, sid, tid) },
            { listResult ->
                mPage++
                soundsResult.value = ListDataUiState(
                    isSuccess = true,
                    data = listResult.data,
                    isRefresh = isRefresh,
                    isEmpty = listResult.isEmpty(),
                    isFirstEmpty = isRefresh && listResult.isEmpty(),
                    noMore = !listResult.hasMore())
            },
            {
                // isRefresh is kept so the observer can tell whether a refresh or a load-more
                // failed.
                soundsResult.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
            })
    }
}
