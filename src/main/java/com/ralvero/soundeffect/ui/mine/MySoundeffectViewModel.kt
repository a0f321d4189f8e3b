/*
 * Lists and deletes the current user's downloaded sound records through the local database in
 * viewModelScope, publishing loaded lists via recordsList. userId is read once at construction, so
 * later calls keep using that user, or 0 if none was stored.
 */
package com.ralvero.soundeffect.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.utils.SPUtils
import kotlinx.coroutines.launch

class MySoundeffectViewModel: BaseViewModel() {
    private val TAG: String = "MySoundeffectViewModel->"
    var userId: Int
    var recordsList: MutableLiveData<ArrayList<SoundBean>> = MutableLiveData()
    var deleteResult: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // With no user stored there are no downloads of this user to list.
        userId = SPUtils.user?.userId ?: 0
    }

    fun delDownloadRecord(id: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                // runCatching catches and drops any exception from the delete, so callers get no
                // failure signal.
                soundEffectDB.soundEffectDao().deleteSingleMusic(userId, id)
            }
        }
    }

    fun getDownloadRecords(keyword: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                // An empty keyword loads every record of the user; any other keyword goes to the
                // filtering overload.
                if (keyword.isEmpty()) {
                    soundEffectDB.soundEffectDao().getDownloadMusicList(userId)
                } else {
                    soundEffectDB.soundEffectDao().getDownloadMusicList(userId, keyword)
                }
            }.onSuccess {
                // On failure nothing is posted, so observers keep the previous list.
                recordsList.postValue(it as ArrayList<SoundBean>)
            }
        }
    }
}
