/*
 * Fetches second-level or combined second/third-level sound categories for a category id and
 * publishes each outcome as a DataUiState in its own LiveData, which observers read after calling
 * the matching fetch method.
 */
package com.ralvero.soundeffect.ui.category

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean

class CategoryViewModel : BaseViewModel() {

    var secondResult: MutableLiveData<DataUiState<ArrayList<SoundCategoryBean>>> = MutableLiveData()
    var composeResult: MutableLiveData<DataUiState<ArrayList<SoundComposeCategoryBean>>> = MutableLiveData()

    fun getSoundSecondCategory(cid: String) {
        request({
            baseRequest.getSoundSecondCategory(cid)
        }, {
            secondResult.value = DataUiState(data = it)
        }, {
            // Failure stores false with the error message and no list, so observers should check
            // the flag before reading data.
            secondResult.value = DataUiState(false, it.errorMsg)
        })
    }

    fun getSoundSecondThirdCategory(cid: String) {
        request({
            baseRequest.getSoundSecondThirdCategory(cid)
        }, {
            composeResult.value = DataUiState(data = it)
        }, {
            composeResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
