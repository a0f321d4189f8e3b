/*
 * Extends the submit and query view model with loading a dubber's details and creating a task from
 * a content bean's dubbingMap, each result in its own LiveData.
 */
package com.ralvero.soundeffect.ui.ai

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.model.bean.DubbingTaskBean

/** The dubber's details, and a dubbing task created, submitted and queried. */
class DubbingEditViewModel : DubbingSynthesisViewModel() {

    var detailsResult = MutableLiveData<DataUiState<DubberDetailsBean>>()
    var createTaskResult = MutableLiveData<DubbingTaskBean>()

    fun getDubberDetail(id: Int) {
        request({ baseRequest.getDubberDetail(id) }, {
            detailsResult.value = DataUiState(data = it)
        }, {
            detailsResult.value = DataUiState(false, it.errorMsg)
        })
    }

    //创建任务
    fun createDubbingTask(contentBean: DubbingContentBean) {
        request({ baseRequest.createDubbingTask(contentBean.dubbingMap) }, {
            // A success carries only the new taskId and a failure only the message, so observers
            // check success first.
            createTaskResult.value = DubbingTaskBean(success = true, taskId = it.taskId)
        }, {
            createTaskResult.value = DubbingTaskBean(success = false, message = it.errorMsg)
        })
    }
}
