/*
 * Each tick turns off clicks on the view and shows the whole seconds left, cut down by integer
 * division, so 59,400 ms left shows 59. The finish turns clicks back on and sets the resend text.
 */
package timer

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown on the verification-code button: while it runs the button shows the seconds left and
 * takes no clicks; when it ends the button can send a new code.
 */
class VerifyCodeTimer(millisInFuture: Long, countDownInterval: Long, private val codeView: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        codeView.isClickable = false
        codeView.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    override fun onFinish() {
        cancel()
        codeView.isClickable = true
        codeView.text = "重新获取验证码"
    }
}
