/*
 * Requests the music categories and a category's music page by page, publishing each result as a
 * UI state. It also holds two LiveData values that the page and its tabs share.
 */
package com.ralvero.soundeffect.ui.bgm

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.BgmBean

/**
 * The background music page's state: the music chosen, which its binding shows, and the url
 * being previewed (shared by the page and its category tabs); the categories, and a category's
 * music a page at a time.
 */
class BgmViewModel : BaseViewModel() {

    var selectBgmBean = MutableLiveData<BgmBean>()
    /**
     * Null means nothing is previewing.
     */
    var playingUrl = MutableLiveData<String?>()

    var categoryResult = MutableLiveData<DataUiState<ArrayList<String>>>()
    var result = MutableLiveData<ListDataUiState<BgmBean>>()

    /** Next page of the music list; a refresh starts again at 1. */
    private var mPage = 1

    fun getBgmCategory() {
        request({ baseRequest.getBgmCategory() }, {
            categoryResult.value = DataUiState(data = it)
        }, {
            categoryResult.value = DataUiState(false, it.errorMsg)
        })
    }

    fun getBgmList(isRefresh: Boolean, category: String) {
        // A refresh restarts at page 1 before the request.
        if (isRefresh) mPage = 1
        request({ baseRequest.getBgmList(mPage, category) }, {
            // Advanced only on success, so a failed load-more asks for the same page again; after
            // pages 1 and 2 load, mPage is 3.
            mPage++
            result.value = ListDataUiState(
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                noMore = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            // Failure keeps isRefresh, so the list can tell which kind of load failed.
            result.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
