/*
 * Holds the parse result that NoWatermarkActivity observes. parseVideoLink runs
 * baseRequest.parseVideoLink through the shared request helper, then posts either the parsed bean
 * or a failed state carrying the error message.
 */
package com.ralvero.soundeffect.ui.tools.watermark

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.LinkTaskBean

/** A pasted share link parsed into its video without the watermark. */
class NoWatermarkViewModel : BaseViewModel() {

    var linkResult = MutableLiveData<DataUiState<LinkTaskBean>>()

    fun parseVideoLink(link: String) {
        request({ baseRequest.parseVideoLink(link) }, {
            linkResult.value = DataUiState(data = it)
        }, {
            linkResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
