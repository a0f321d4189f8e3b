/*
 * Wraps the recognition endpoints in request calls and publishes each answer as LiveData for the
 * fragment. Both createRecognitionTask overloads and queryRecognitionTask write to result, so a
 * creation answer and a poll answer are handled alike, while linkResult and jsonText each have one
 * writer. Failures carry only the error message.
 */
package com.ralvero.soundeffect.ui.discern

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.http.AppException
import com.oxgrass.arch.http.BaseResponse
import com.oxgrass.arch.http.RecognitionTextResponse
import com.oxgrass.arch.http.stateCallback.DataUiState
import com.oxgrass.arch.model.bean.LinkTaskBean
import com.oxgrass.arch.model.bean.RecognitionBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** A pasted link parsed, or a recognition task created on a file or an address, queried, and its text read. */
class VoiceRecognitionViewModel : BaseViewModel() {

    var linkResult = MutableLiveData<DataUiState<LinkTaskBean>>()
    var result = MutableLiveData<DataUiState<RecognitionBean>>()
    var jsonText = MutableLiveData<RecognitionTextResponse>()

    fun parseVideoLink(link: String) {
        request({ baseRequest.parseVideoLink(link) }, {
            linkResult.value = DataUiState(data = it)
        }, {
            linkResult.value = DataUiState(false, it.errorMsg)
        })
    }

    /** taskType "video", "audio" or "image"; url: a file the backend can fetch */
    fun createRecognitionTask(taskType: String, url: String) {
        request({ baseRequest.createRecognitionTask(taskType, url) }, {
            result.value = DataUiState(data = it)
        }, {
            result.value = DataUiState(false, it.errorMsg)
        })
    }

    /** The local file at uri is uploaded first, then read at the address the backend answers. */
    fun createRecognitionTask(taskType: String, uri: Uri, suffix: String, resolver: ContentResolver) {
        // Read, upload and create run in one request block, so a failure at any step reaches the
        // same error callback. The whole file is read into memory first, and a missing stream
        // throws instead of uploading.
        request({
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw AppException(-4, "文件读取失败")
            val upload = baseRequest.uploadFile(suffix, bytes.toRequestBody("application/octet-stream".toMediaType()))
            // A failed upload creates no task: its code and message are returned in place of the
            // task answer. On success, upload.data is the stored file's address, sent as an empty
            // string if null.
            if (upload.isSuccess()) {
                baseRequest.createRecognitionTask(taskType, upload.data ?: "")
            } else {
                BaseResponse(upload.code, upload.msg)
            }
        }, {
            result.value = DataUiState(data = it)
        }, {
            result.value = DataUiState(false, it.errorMsg)
        })
    }

    fun queryRecognitionTask(taskId: String, type: String) {
        request({ baseRequest.queryRecognitionTask(taskId, type) }, {
            result.value = DataUiState(data = it)
        }, {
            result.value = DataUiState(false, it.errorMsg)
        })
    }

    /** textAddress is a plain document, not an envelope */
    fun getJsonUrl(textAddress: String) {
        // The raw document is wrapped in a successful BaseResponse so the shared request helper
        // can deliver it. A failure becomes a RecognitionTextResponse holding only the message,
        // which the fragment checks with isSuccess().
        request({ BaseResponse(BaseResponse.SUCCESS, data = baseRequest.getJsonUrl(textAddress)) }, {
            jsonText.value = it
        }, {
            jsonText.value = RecognitionTextResponse(message = it.errorMsg)
        })
    }
}
