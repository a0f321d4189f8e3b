/*
 * Fetches templates one page at a time and publishes each page with refresh, empty and no-more
 * flags for the list.
 */
package com.ralvero.soundeffect.ui.home

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.TemplateBean

/** The dubbing templates, a page at a time. */
class TemplateViewModel : BaseViewModel() {

    /** Next page of the templates; a refresh starts again at 1. */
    private var mPage = 1

    var result = MutableLiveData<ListDataUiState<TemplateBean>>()

    fun getTemplateList(isRefresh: Boolean) {
        if (isRefresh) mPage = 1
        request({ baseRequest.getTemplateList(mPage) }, {
            // mPage advances only on success, so a failed load-more retries the same page.
            // Example: a refresh fetches page 1 and leaves 2; two load-mores then fetch 2 and 3
            // and leave 4.
            mPage++
            result.value = ListDataUiState(
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                noMore = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            result.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
