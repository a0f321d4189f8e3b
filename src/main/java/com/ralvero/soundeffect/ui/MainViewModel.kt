/*
 * Wraps backend calls for the screens: most fetch methods run their call through request with a
 * success and a failure branch, then post a success or error state into their own LiveData for
 * observers. Dubbing work is chained: createDubbingTask yields a taskId, which submitDubbingTask
 * and queryDubbingTask then take along with a format and an operation string that they attach to
 * their results. Home sounds page through mPage, and some calls also show or hide wait and
 * completion dialogs.
 */
package com.ralvero.soundeffect.ui

import androidx.lifecycle.MutableLiveData
import account.AccountStore
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.showCompleteDialog
import com.ralvero.soundeffect.showWaitDialog
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.model.bean.DubbingTaskBean
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean
import com.oxgrass.arch.model.bean.HomeSoundsBean
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.utils.SPUtils

class MainViewModel : BaseViewModel() {

    var changeFragment = MutableLiveData<Int>()

    /** a category chosen on the home page, for the category tab to select */
    var categoryChange = MutableLiveData<SoundCategoryBean>()

    /**
     * 创建任务
     */
    var createTaskResult = MutableLiveData<DubbingTaskBean>()

    //创建任务
    fun createDubbingTask(contentBean: DubbingContentBean) {
        showWaitDialog("正在合成")
        request({ baseRequest.createDubbingTask(contentBean.dubbingMap) }, {
            createTaskResult.value = DubbingTaskBean(
                success = true,
                taskId = it.taskId
            )
        }, {
            // A failed create still posts a value, but with success false and an empty taskId, so
            // observers must check success before using the id; the error also appears in a
            // completion dialog.
            createTaskResult.value = DubbingTaskBean(success = false, message = it.errorMsg, taskId = "")
            showCompleteDialog(1, it.errorMsg)
        })
    }

    var detailsResult = MutableLiveData<DataUiState<DubberDetailsBean>>()

    fun getDubberDetail(id: Int) {
        request({ baseRequest.getDubberDetail(id) }, {
            detailsResult.value = DataUiState(
                data = it
            )
        }, {
            detailsResult.value = DataUiState(
                false, it.errorMsg
            )
        })
    }

    var firstResult = MutableLiveData<DataUiState<ArrayList<SoundCategoryBean>>>()
    fun getFirstCategoryList() {
        request({ baseRequest.getSoundFirstCategory() }, {
            firstResult.value = DataUiState(
                data = it
            )
        }, {
            firstResult.value = DataUiState(
                false, it.errorMsg
            )
        })
    }

    var soundsResult = MutableLiveData<ListDataUiState<HomeSoundsBean>>()

    /** Next page of the home groups; a refresh starts again at 1. */
    private var mPage = 1

    fun getHomeSoundsList(isRefresh: Boolean) {
        // Only a refresh shows the wait dialog and rewinds to page 1; a load-more keeps the
        // current mPage.
        if (isRefresh) showWaitDialog("加载中")
        if (isRefresh) mPage = 1
        // mPage advances only on success, so a failed page is requested again with the same
        // number: after a refresh loads page 1, mPage is 2, and a failed load-more leaves it at 2.
        request({ baseRequest.getHomeSoundsList(mPage) }, { it ->
            mPage++
            soundsResult.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                noMore = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
            if (isRefresh) hideWaitDialog()
        }, {
            // The dialog is hidden only for a refresh, matching where it was shown.
            if (isRefresh) hideWaitDialog()
            soundsResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg
            )
        })
    }

    var taskBean = MutableLiveData<DubbingTaskBean>()

    //提交任务
    fun submitDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({ baseRequest.submitDubbingTask(taskId, formatStr) }, {
            // The format and operation are passed back with the returned taskId, so the observer
            // knows what to do with the submitted task.
            taskBean.value = DubbingTaskBean(mFormat = formatStr, mLinkOperation = operation, taskId = it.taskId)
        }, {
            // On failure taskBean gets no value; only the dialog reports the error.
            showCompleteDialog(1, it.errorMsg)
        })
    }

    var taskInfoBean = MutableLiveData<DubbingTaskInfoBean>()

    //查询任务
    fun queryDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({ baseRequest.queryDubbingTask(taskId) }, {
            // Format and operation are set on the returned info before it is posted, so observers
            // receive them together with the task status.
            it.mFormat = formatStr
            it.mLinkOperation = operation
            taskInfoBean.value = it
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    fun getUserInfo() {
        request({ baseRequest.getUserInfo() }, {
            // The user is cached in SPUtils and its id is stored as a string in AccountStore;
            // failures are ignored and nothing is posted.
            SPUtils.setUser(it)
            AccountStore.setUserId(it.userId.toString())
        }, {

        })
    }

    var recommendDubbers = MutableLiveData<ListDataUiState<DubberBean>>()

    //推荐的配音
    fun getRecommendDubbers() {
        request({ baseRequest.getRecommendDubbers() }, { data ->
            recommendDubbers.value = ListDataUiState(listData = data)
        }, {
            // Success posts only listData, leaving the other ListDataUiState fields at their
            // defaults.
            recommendDubbers.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }
}
