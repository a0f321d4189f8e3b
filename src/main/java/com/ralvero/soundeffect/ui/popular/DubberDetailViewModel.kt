/*
 * Makes two independent requests, each writing either the answer or a failed state with the server
 * message to its own LiveData for DubberDetailActivity.
 */
package com.ralvero.soundeffect.ui.popular

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.CollectResponse
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.DubberDetailsBean

/** A dubber's page, and marking the dubber as a favourite or unmarking it. */
class DubberDetailViewModel : BaseViewModel() {

    var detailsResult = MutableLiveData<DataUiState<DubberDetailsBean>>()
    var collectResult = MutableLiveData<DataUiState<CollectResponse>>()

    fun getDubberDetail(id: Int) {
        request({ baseRequest.getDubberDetail(id) }, {
            detailsResult.value = DataUiState(data = it)
        }, {
            detailsResult.value = DataUiState(false, it.errorMsg)
        })
    }

    /**
     * One call serves both marking and unmarking; the screen takes the new state from the answer's
     * isCollect.
     */
    fun collectDubber(id: Int) {
        request({ baseRequest.collectDubber(id) }, {
            collectResult.value = DataUiState(data = it)
        }, {
            collectResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
