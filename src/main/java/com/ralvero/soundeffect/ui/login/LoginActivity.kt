/*
 * Runs the phone login screen, offering three ways to sign in: phone number plus SMS code, a
 * one-key login through the verification library, and an automatic one-key attempt when the screen
 * opens. initView wires the buttons and the agreement links. Each button sends its request to
 * LoginViewModel, and initData observes the view model's results to save the user, close the
 * screen or show an error. The countdown timer in mTimeCount is shared between the get-code button
 * and the verifyResult observer.
 */
package com.ralvero.soundeffect.ui.login

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.LoginPhoneActivityBinding
import account.AccountStore
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PreLoginListener
import com.ralvero.soundeffect.JGUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.base.BaseActivity
import com.ralvero.soundeffect.hideWaitDialog
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.oxgrass.arch.utils.SPUtils
import com.oxgrass.arch.utils.getAppPackageName
import com.oxgrass.arch.utils.loge
import timer.VerifyCodeTimer

class LoginActivity : BaseActivity<LoginViewModel, LoginPhoneActivityBinding>() {
    override fun getLayoutId() = R.layout.login_phone_activity

    override fun initData() {
        // On success, the user is stored in SPUtils, and its userId is stored as a string in
        // AccountStore before the screen closes. On failure, the screen stays open and shows
        // errMessage.
        mViewModel.resultBean.observe(this) {
            if (it.isSuccess) {
                SPUtils.setUser(it.data)
                AccountStore.setUserId(it.data?.userId.toString())
                showShortToast("登录成功")
                finish()
            } else showLongToast(it.errMessage)
        }
        // The countdown starts only after the view model reports that the code was sent. On
        // failure, the timer's onFinish is called directly instead of starting it.
        mViewModel.verifyResult.observe(this) {
            if (it) {
                mTimeCount.start()
                showShortToast("验证码已发送")
            } else {
                mTimeCount.onFinish()
                showLongToast("验证码发送失败，请重试")
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Assigned in initView. If a verifyResult value is delivered before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTimeCount: VerifyCodeTimer

    override fun initView() {
        // Counts 60000 ms in 1000 ms ticks, tied to the get-code button.
        mTimeCount = VerifyCodeTimer(60000, 1000, mBinding.getCodeButton)
        val agreement = getString(R.string.login_agreement)
        val spannableString = SpannableString(agreement)

        // Each link covers 6 characters starting at a "《". This requires the agreement string to
        // contain "《" with at least 6 characters from it to the end.
        spannableString.setSpan(
            spanAgreement, agreement.indexOf("《"),
            agreement.indexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Uses lastIndexOf, so the privacy link lands on the second "《…》" while the first span
        // takes the first one.
        spannableString.setSpan(
            spanPrivacy, agreement.lastIndexOf("《"),
            agreement.lastIndexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.agreementText.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.backImage.setOnClickListener { finish() }
        mBinding.loginButton.setOnClickListener {
            // Only a minimum length is checked. For example, "1380013800" (10 characters) is
            // rejected, while any 11 or more characters pass.
            if (mBinding.phoneInput.text.isNullOrEmpty() || mBinding.phoneInput.text.trim().length < 11) {
                showShortToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (mBinding.codeInput.text.trim().isEmpty()) {
                showShortToast("请输入验证码")
                return@setOnClickListener
            }
            if (!mBinding.checkBox.isChecked) {
                showShortToast("您还未同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            mViewModel.loginWithPhoneVerify(
                mBinding.phoneInput.text.toString().trim(),
                mBinding.codeInput.text.toString().trim()
            )
        }
        mBinding.oneKeyLoginButton.setOnClickListener {
            loginToPhone()
        }
        mBinding.getCodeButton.setOnClickListener {
            if (mBinding.phoneInput.text.isNullOrEmpty() || mBinding.phoneInput.text.trim().length < 11) {
                showShortToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // Only the phone number is checked here. The agreement checkbox is not checked before
            // a code is requested.
            mViewModel.loginWithGetVerify(mBinding.phoneInput.text.toString().trim() ,mBinding.getAppPackageName())
        }

        // 一键登录：预取手机号
        if (JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.preLogin(this, 5000,
                object : PreLoginListener {
                    override fun onResult(code: Int, content: String?) {
                        // On code 7000, the one-key button is shown and login starts at once. Any
                        // other code hides the button and logs the code and content.
                        if (code == 7000) {
                            mBinding.oneKeyLoginButton.visibility = View.VISIBLE
                            loginToPhone()
                        } else {
                            mBinding.oneKeyLoginButton.visibility = View.GONE
                            ("预取手机号失败-" + code + "content=" + content).loge("JVerificationInterface")
                        }
                    }
                })
        }

    }

    /**
     * On callback code 6000, the second argument is sent to loginWithPhone as a token. Otherwise,
     * the same string is shown as the toast message after the wait dialog is hidden.
     */
    private fun loginToPhone() {
        JGUtils().JgLogin(this) { code, loginToken ->
            if (6000 == code) {
                mViewModel.loginWithPhone(loginToken)
            } else {
                hideWaitDialog(this)
                showShortToast(loginToken)
            }
        }

    }


    /**
     * Opens HtmlActivity with the document address in the "courseType" extra. mActivity is
     * null-checked, so a tap does nothing when it is null.
     */
    private val spanAgreement = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "https://www.app-docs.example/docs/soundeffect_100.html"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link in colorMain after the default link styling is applied.
            ds.color = resources.getColor(R.color.colorMain, null);
        }
    }
    private val spanPrivacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "https://www.app-docs.example/docs/soundeffect_101.html"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null);
        }
    }
}
