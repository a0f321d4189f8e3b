/*
 * Loads dubber categories and paged dubber lists, publishing each outcome as a list UI state in
 * LiveData. The category list and the favourites list share loadDubbers and one page counter. A
 * non-refresh load after switching lists therefore continues from the other list's page.
 */
package com.ralvero.soundeffect.ui.ai

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.ApiPagerResponse
import com.oxgrass.arch.http.BaseResponse
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberCategoryBean

class AIDubberViewModel : BaseViewModel() {

    /** Next page of the dubber list; a refresh starts again at 1. */
    private var mPage = 1

    var categoryList = MutableLiveData<ListDataUiState<DubberCategoryBean>>()
    var result = MutableLiveData<ListDataUiState<DubberBean>>()

    /** vip 1 also lists the members' categories */
    fun getDubberCategory(vip: Int) {
        request({ baseRequest.getDubberCategory(vip) }, {
            categoryList.value = ListDataUiState(listData = it)
        }, {
            categoryList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    fun getDubbersList(isRefresh: Boolean, categoryId: Int) {
        loadDubbers(isRefresh) { baseRequest.getDubbersList(mPage, categoryId) }
    }

    //我的收藏
    fun getCollectDubberList(isRefresh: Boolean) {
        loadDubbers(isRefresh) { baseRequest.getCollectDubberList(mPage) }
    }

    private fun loadDubbers(isRefresh: Boolean, block: suspend () -> BaseResponse<ApiPagerResponse<DubberBean>>) {
        // A refresh resets the counter before the request is made.
        if (isRefresh) mPage = 1
        request(block, {
            // Advanced only on success, so a failed load-more retries the same page: when page 1
            // loads, mPage becomes 2, and the next load-more asks for page 2.
            mPage++
            result.value = ListDataUiState(
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                noMore = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            // Failure keeps isRefresh, so the screen can tell a failed refresh from a failed
            // load-more.
            result.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
