package com.ralvero.soundeffect.ui.search

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.HotBean
import com.oxgrass.arch.model.bean.SoundBean
import kotlinx.coroutines.Job
import java.util.ArrayList

class SearchViewModel:BaseViewModel() {
    var searchResult = MutableLiveData<ListDataUiState<SoundBean>>()
    /**
     * Next page to request. It starts at 1 and advances only after a successful response.
     */
    var mPage = 1
    /** The refresh search in flight; a newer refresh cancels it, so an older query's answer never lands. */
    private var refreshJob: Job? = null
    var hotResult = MutableLiveData<DataUiState<ArrayList<HotBean>>>()
    fun getHotSearch() {
        request(
            { baseRequest.getHotSearch() },
            {
                hotResult.value = DataUiState(
                    data = it
                )
            },
            {
                hotResult.value = DataUiState(
                    false,
                    it.errorMsg,
                )
            })

    }

    fun getSearchResult(isRefresh:Boolean,keyword:String){
        // A refresh always restarts from page 1 and cancels the refresh before it. Load-more keeps
        // the current counter.
        if (isRefresh) {
            mPage = 1
            refreshJob?.cancel()
        }
        val job = request(
            { baseRequest.getSearchResult(mPage,keyword) },
            {
                // Set only on success, to the page after the one answered, so a failed load-more
                // retries the same page and two first-page answers still leave 2.
                mPage = it.page + 1
                searchResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    noMore = !it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.data
                )
            },
            {
                searchResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                )
            })
        if (isRefresh) refreshJob = job
    }
}
