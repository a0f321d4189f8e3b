/*
 * Sets up and runs one-tap phone-number login with the JVerification SDK. JgLogin shows the wait
 * dialog, builds the login settings, applies the page look from getJgMyView and then calls
 * loginAuth. The code and token from loginAuth go to the caller's OnPhoneLoginListener. JgCheck
 * reports in text whether the SDK is ready and the network allows verification, and prepare starts
 * a pre-login with a shorter timeout.
 */
package com.ralvero.soundeffect

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVCustomViewClickListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.oxgrass.arch.utils.ScreenUtils

class JGUtils {



    /**
     * A fun interface, so Kotlin callers can pass a lambda; it gets the SDK result code and token
     * unchanged.
     */
    fun interface OnPhoneLoginListener {
        fun invoke(code: Int, loginToken: String)
    }

    private val TAG: String = JGUtils::class.java.name


    /**
     * Builds the authorization page, with the two agreement links beside a privacy box that starts
     * unchecked, and hands the config to the SDK before each login.
     */
    private fun getJgMyView(context: Context) {

        val builder: JVerifyUIConfig.Builder = JVerifyUIConfig.Builder()
        builder.setNavTransparent(true)
        //背景色
        builder.setAuthBGImgPath("#ffffff")
        builder.setNavReturnImgPath("icon_white_back")
        builder.setLogoOffsetY(110)
        builder.setLogoImgPath("icon_login_logo")
        builder.setLogoWidth(119)
        builder.setLogoHeight(145)
        builder.setNumFieldOffsetY(312)
        builder.setNumberSize(28)
        // 0xff38384c exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps the same 32
        // bits for the Int color.
        builder.setNumberColor(0xff38384c.toInt())
        builder.setSloganHidden(true)
        builder.setLogBtnImgPath("shape_login_bg")
        builder.setLogBtnTextColor(-0x1)
        builder.setLogBtnText("本机号码一键登录")
        builder.setLogBtnOffsetY(495)
        builder.setLogBtnWidth(300)
        builder.setLogBtnHeight(48)
        builder.setCheckedImgPath("icon_selected")
        builder.setUncheckedImgPath("icon_unselected")
        builder.setPrivacyCheckboxSize(18)

        //用户协议设置
        val globalPrivancy = ArrayList<PrivacyBean>()
        globalPrivancy.add(
            PrivacyBean(
                "《用户协议》",
                "https://home.example/docs/dubbing_100.html",
                "和"
            )
        )
        globalPrivancy.add(
            PrivacyBean(
                "《隐私协议》",
                "https://home.example/docs/dubbing_101.html",
                ""
            )
        )
        builder.setPrivacyNameAndUrlBeanList(globalPrivancy)
        // Passed to enableHintToast for the SDK to show while the privacy box is not ticked.
        val toast: Toast = Toast.makeText(
            context,
            "您还未同意《用户协议》和《隐私政策》",
            Toast.LENGTH_SHORT
        )
        builder.enableHintToast(true, toast)
        builder.setAppPrivacyColor(0xffbbbcc5.toInt(), 0xff12d080.toInt())
        builder.setPrivacyState(false)
        builder.setPrivacyTextCenterGravity(true)
        builder.setPrivacyNavColor(-0x1)
        builder.setPrivacyNavTitleTextColor(-0x1000000)
        builder.setPrivacyStatusBarColorWithNav(true)
        builder.setPrivacyNavReturnBtnPath("icon_white_back")
        //隐私协议页面状态栏
        builder.setPrivacyStatusBarTransparent(true)


        //“其他手机号登录”文字
        val textView = TextView(context)
        textView.text = "其他手机号登录"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        textView.setTextSize(14f)
        textView.setTextColor(0xff929292.toInt())
        params.setMargins(0,ScreenUtils.dip2px(context,566f),0,0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE)
        textView.layoutParams = params
        builder.addCustomView(textView,true
            ,object :JVCustomViewClickListener{
                override fun onClicked(
                    clickContext: Context?,
                    clickedView: View?,
                ) {
                }

            })

        JVerificationInterface.setCustomUIWithConfig(builder.build())
    }

    /**
     * Returns the message of the first failing check, SDK initialization before network support,
     * or the success text when both pass; callers get text, not a flag.
     */
    fun JgCheck(context: Context): String {
        if (!JVerificationInterface.isInitSuccess()) {
            return "初始化失败"
        }
        //检测当前网络是否可以进行认证
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            return "当前网络不支持认证"
        }
        return "极光环境检测通过"
    }


    fun JgLogin(context: Context, phoneLoginListener: OnPhoneLoginListener) {
        // Hidden again by the page event listener below when the SDK reports event 2.
        showWaitDialog("")
        val loginSettings = LoginSettings()
        loginSettings.autoFinish = true
        //设置超时时间，单位毫秒
        loginSettings.timeout = 10000
        //授权页面事件监听
        loginSettings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                if (cmd == 2) {
                    hideWaitDialog()
                }
            }
        }
        getJgMyView(context)
        JVerificationInterface.loginAuth(
            context, loginSettings
        ) { code, token, msg ->
            phoneLoginListener.invoke(code, token)
        }
    }


    /**
     * Pre-login uses a 5000 ms timeout, half of the login's 10000 ms, and its callback ignores
     * code and result.
     */
    fun prepare(context: Context) {
        //超时时间，单位毫秒
        JVerificationInterface.preLogin(
            context, 5000
        ) { code, result ->
        }
    }
}
