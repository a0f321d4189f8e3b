/*
 * Loads the user's dubbing tasks one page at a time and publishes each outcome to `result` as a
 * `ListDataUiState`. `queryUserAllDubbing` goes back to page 1 on a refresh, or keeps the stored
 * page for load-more, and sends that page through `request`. On success it advances the page and
 * posts the data with its empty and no-more flags. On failure it posts an error state that carries
 * the same refresh flag.
 */
package com.ralvero.soundeffect.ui.mine

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean

class MyDubbingViewModel : BaseViewModel() {

    /**
     * Next page to ask for. It only advances on success, so a failed load-more retries the same
     * page.
     */
    private var mPage = 1
    var result = MutableLiveData<ListDataUiState<DubbingTaskInfoBean>>()

    fun queryUserAllDubbing(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        }
        request(
            { baseRequest.queryUserAllDubbingTask(mPage) },
            {
                // Incremented before posting, so a load-more that starts while observers handle
                // this result asks for the next page.
                mPage++
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    data = it.getData(),
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isNoMore = !it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty()
                )
                result.value = listDataUiState
            },
            {
                // No data is set, so observers must check `isSuccess` before reading the list.
                val listDataUiState = ListDataUiState<DubbingTaskInfoBean>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                )
                result.value = listDataUiState
            }
        )
    }

}
