package com.ralvero.soundeffect.ui.bgm

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.model.bean.BgmBean

/** The background music page's state: the music chosen, which its binding shows. */
class BgmViewModel : BaseViewModel() {

    var selectBgmBean = MutableLiveData<BgmBean>()
}
