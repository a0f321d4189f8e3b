/*
 * Loads the hot categories for the home screen; each call publishes either the list or a failed
 * state with the error message in hotCategoryResult.
 */
package com.ralvero.soundeffect.ui.home

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.HotBean

class HomeViewModel : BaseViewModel() {

    var hotCategoryResult = MutableLiveData<DataUiState<ArrayList<HotBean>>>()

    //热门分类
    fun getHotCategory() {
        request({ baseRequest.getHotCategory() }, {
            hotCategoryResult.value = DataUiState(data = it)
        }, {
            hotCategoryResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
