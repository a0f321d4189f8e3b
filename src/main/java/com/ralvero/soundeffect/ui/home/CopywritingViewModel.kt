/*
 * Handles the polling half of recognition for the copywriting detail screen. queryRecognitionTask
 * posts each task status, success or failure, to result, and getJsonUrl fetches the finished text
 * into jsonText, in the same way as VoiceRecognitionViewModel.
 */
package com.ralvero.soundeffect.ui.home

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.BaseResponse
import com.oxgrass.arch.http.RecognitionTextResponse
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.RecognitionBean

class CopywritingViewModel : BaseViewModel() {

    var result = MutableLiveData<DataUiState<RecognitionBean>>()

    /** the text of the finished task; a failed fetch carries its message */
    var jsonText = MutableLiveData<RecognitionTextResponse>()

    //查询识别任务
    fun queryRecognitionTask(taskId: String, type: String) {
        request({ baseRequest.queryRecognitionTask(taskId, type) }, {
            result.value = DataUiState(data = it)
        }, {
            result.value = DataUiState(false, it.errorMsg)
        })
    }

    /** textAddress is a plain document, not an envelope (the screen reads it by taskType) */
    fun getJsonUrl(textAddress: String, taskType: String) {
        // The document is wrapped in a successful BaseResponse so the shared request helper can
        // hand it over unchanged.
        request({ BaseResponse(BaseResponse.SUCCESS, data = baseRequest.getJsonUrl(textAddress)) }, {
            jsonText.value = it
        }, {
            jsonText.value = RecognitionTextResponse(message = it.errorMsg)
        })
    }
}
