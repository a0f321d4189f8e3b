/*
 * Runs phone sign-in. loginWithGetVerify reports in verifyResult whether an SMS code was sent.
 * Code sign-in and one-tap sign-in both go through login, which puts the user or the error into
 * resultBean, so an observer of resultBean cannot tell which method produced a value.
 */
package com.ralvero.soundeffect.ui.login

import androidx.lifecycle.MutableLiveData
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.request
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.http.BaseResponse
import com.oxgrass.arch.http.stateCallback.DataUiState

class LoginViewModel : BaseViewModel() {

    /** whether the SMS code was sent */
    var verifyResult = MutableLiveData<Boolean>()

    /** the signed-in user, or why signing in failed */
    var resultBean = MutableLiveData<DataUiState<UserBean>>()

    //获取验证码
    fun loginWithGetVerify(phone: String, packageName: String) {
        request({ baseRequest.loginWithGetVerify(phone, packageName) }, {
            verifyResult.value = it
        }, {
            // Any failure is reported as false, and its message is dropped.
            verifyResult.value = false
        })
    }

    //验证码登录
    fun loginWithPhoneVerify(phone: String, code: String) {
        login { baseRequest.loginWithPhoneVerify(phone, code) }
    }

    //一键登录
    fun loginWithPhone(loginToken: String) {
        login { baseRequest.loginWithPhone(loginToken) }
    }

    private fun login(block: suspend () -> BaseResponse<UserBean>) {
        request(block, {
            resultBean.value = DataUiState(data = it)
        }, {
            resultBean.value = DataUiState(false, it.errorMsg)
        })
    }
}
