/*
 * Launch screen that asks a first-run user to accept the privacy terms, or on later runs waits 1.5
 * s and then moves on to MainActivity. initView picks the branch from SPUtils.isFirst(). The
 * privacy dialog reports back through onConfirmClick, where agreeing clears the first-run flag and
 * calls loadAd. Every path to the home screen goes through jumpHome, which posts a delayed start
 * of MainActivity and then finishes this activity. The two nested listener classes hold the
 * activity and route ad errors, timeouts, skips and countdown ends into that same jumpHome call.
 */
package com.ralvero.soundeffect.ui.splash

import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import app.binding.FrameBindingBase
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralvero.soundeffect.OnDialogListener
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.TTAdManagerHolder
import com.ralvero.soundeffect.showPrivacyDialog
import com.ralvero.soundeffect.showPrivacyOutDialog
import com.ralvero.soundeffect.ui.MainActivity
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbActivity
import com.oxgrass.arch.utils.logd
import com.oxgrass.arch.utils.loge
import com.oxgrass.arch.utils.SPUtils
import kotlin.system.exitProcess

class SplashActivity : BaseVmDbActivity<BaseViewModel, FrameBindingBase>(), OnDialogListener {
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 2000 ms after it.
     */
    private var exitTime = 0L

    var mTTAdNative: TTAdNative? = null

    /**
     * Reacts to a splash ad that is on screen. Skipping it or letting its timer run out leaves at
     * once, while clicks and impressions do nothing.
     */
    class SplashInteractionListener(private val activity: SplashActivity) :
        TTSplashAd.AdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {}
        override fun onAdShow(view: View?, type: Int) {}
        override fun onAdSkip() {
            activity.jumpHome(0)
        }

        override fun onAdTimeOver() {
            activity.jumpHome(0)
        }
    }

    /**
     * Callbacks for a splash ad request. Failures and timeouts still reach MainActivity, but only
     * after a 2000 ms pause.
     */
    class SplashAdListener(private val activity: SplashActivity) : TTAdNative.SplashAdListener {
        override fun onError(code: Int, message: String?) {
            loge("code-$code-msg-$message", "TTAdManagerHolder->")
            activity.jumpHome(2000)
        }

        override fun onTimeout() {
            activity.jumpHome(2000)
        }

        override fun onSplashAdLoad(ad: TTSplashAd?) {
            // A null ad returns without scheduling any jump.
            if (ad == null) {
                return
            }

            val view = ad.splashView
            // The ad view is attached only while the activity is not finishing; otherwise the code
            // moves straight on, so the user is not left on this screen.
            if (activity.mBinding.container != null && !activity.isFinishing) {
                // Clearing first leaves the ad view as the container's only child.
                activity.mBinding.container.removeAllViews()
                activity.mBinding.container.addView(view)
                ad.setSplashInteractionListener(SplashInteractionListener(activity))
            } else {
                activity.jumpHome(0)
            }
        }
    }

    /**
     * Opens MainActivity after delayMillis milliseconds and finishes this screen so back does not return
     * here. Handler() binds to the calling thread's looper, so call this from the main thread.
     */
    internal fun jumpHome(delayMillis: Long) {
        Handler().postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, delayMillis)
    }

    /**
     * Moves on to MainActivity with no delay.
     */
    private fun loadAd() {
        jumpHome(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initView() {
        logd("穿山甲初始化${TTAdManagerHolder.isInit()}", TAG)
        // On first run, the description text gets two tappable links and the privacy dialog is
        // shown. Later runs skip the dialog.
        if (SPUtils.isFirst()) {
            val appInfo = getString(R.string.app_desc)
            spannableString = SpannableString(appInfo)
            // Each span starts at a 《 and covers six characters, so app_desc must contain that
            // mark. With the first 《 at index 10, the agreement link spans 10 to 16. The privacy
            // link uses the last 《, so the two links cover the same text if there is only one.
            spannableString.setSpan(
                spanAgreement,
                appInfo.indexOf("《"),
                appInfo.indexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                spanPrivacy,
                appInfo.lastIndexOf("《"),
                appInfo.lastIndexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This activity is both the dialog's host and its listener, so the user's choice comes
            // back through onConfirmClick.
            showPrivacyDialog(this, spannableString, this)
        } else {
            // Returning users see the splash for 1.5 s before loadAd runs.
            Handler().postDelayed({
                loadAd()
            }, 1500)
        }
    }
    
    override fun initData() {

    }

    /**
     * Set only in the first-run branch of initView and read again by the viewAgain case, so it
     * must be assigned before any dialog callback arrives.
     */
    lateinit var spannableString: SpannableString

    /**
     * Opens HtmlActivity with the agreement page address in the courseType extra. Does nothing if
     * mActivity is null.
     */
    private val spanAgreement = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(
                Intent(
                    mActivity,
                    HtmlActivity::class.java
                ).putExtra("courseType","https://www.appmaker.example/docs/soundeffect_100.html")
            )
        }
        override fun updateDrawState(ds: TextPaint) {
            // The base call applies link styling such as the underline; the color is then replaced
            // with colorMain.
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }

    /**
     * Same as spanAgreement, but opens the privacy page.
     */
    private val spanPrivacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(
                Intent(
                    mActivity,
                    HtmlActivity::class.java
                ).putExtra("courseType","https://www.appmaker.example/docs/soundeffect_101.html")
            )
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }

    override fun onConfirmClick(dialogType: String, value: String) {
        // dialogType is the string the privacy dialogs report. Any other value is ignored.
        when (dialogType) {
            "agreePrivacy" -> {
                // The first-run flag is cleared before moving on, so the dialog is not shown on
                // the next launch.
                SPUtils.isFirst(false)
                loadAd()
            }
            "disagreePrivacy" -> {
                // Declining opens a follow-up dialog that also has this activity as its listener.
                showPrivacyOutDialog(this, this)
            }
            "exitApp" -> {
                finish()
            }
            "viewAgain" -> {
                showPrivacyDialog(this, spannableString, this)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. A press at 10000 ms records the time and shows
            // a toast; a second press at 11500 ms (1500 ms apart) sends the user to the home
            // screen and ends the process.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showLongToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                // The home intent is started before exitProcess, so the launcher comes to the
                // front as the process ends.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                exitProcess(0)
            }
            // The back press is consumed in both cases, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCancelClick() {

    }

    override fun onNoRepeatClick(v: View) {

    }
}
