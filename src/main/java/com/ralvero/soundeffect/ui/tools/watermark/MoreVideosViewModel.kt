/*
 * Holds the result of the profile-video request that MoreVideosActivity observes. getProfileVideos
 * runs baseRequest.getProfileVideos through the shared request helper, then posts either the list
 * or a failed state carrying the error message.
 */
package com.ralvero.soundeffect.ui.tools.watermark

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.MoreVideoBean

/** The videos of a pasted profile link. */
class MoreVideosViewModel : BaseViewModel() {

    var videosResult = MutableLiveData<DataUiState<ArrayList<MoreVideoBean>>>()

    fun getProfileVideos(link: String) {
        request({ baseRequest.getProfileVideos(link) }, {
            videosResult.value = DataUiState(data = it)
        }, {
            videosResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
