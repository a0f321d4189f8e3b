/*
 * Open base for dubbing screens: submits a task in a given output format and queries its state,
 * attaching the caller's format and follow-up operation to each answer.
 */
package com.ralvero.soundeffect.ui.ai

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.model.bean.DubbingTaskBean
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean

/** Submits a dubbing task in a format and queries it; a failed call reaches taskBean unsuccessful. */
open class DubbingSynthesisViewModel : BaseViewModel() {

    var taskBean = MutableLiveData<DubbingTaskBean>()
    var taskInfoBean = MutableLiveData<DubbingTaskInfoBean>()

    //提交任务
    fun submitDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({ baseRequest.submitDubbingTask(taskId, formatStr) }, {
            // Echoing the format and operation back lets one observer handle several submits.
            taskBean.value = DubbingTaskBean(success = true, taskId = it.taskId, mFormat = formatStr, mLinkOperation = operation)
        }, {
            taskBean.value = DubbingTaskBean(success = false, taskId = taskId, message = it.errorMsg)
        })
    }

    //查询任务: the caller's format and operation go along with the answer
    fun queryDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({ baseRequest.queryDubbingTask(taskId) }, {
            // The returned info bean is changed in place before it is published.
            it.mFormat = formatStr
            it.mLinkOperation = operation
            taskInfoBean.value = it
        }, {
            // Query failures go to taskBean, not taskInfoBean, so one taskBean observer sees both
            // kinds of failure, each with its taskId.
            taskBean.value = DubbingTaskBean(success = false, taskId = taskId, message = it.errorMsg)
        })
    }
}
