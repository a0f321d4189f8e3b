/*
 * Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk, the carrier one-tap
 * sign-in SDK, not served). One-tap sign-in cannot be had here: the stand-in needs no start-up and
 * answers every pre-login and login request, on the main thread, with CODE_UNAVAILABLE and a
 * message. loginAuth never yields a token, so the login screen keeps to SMS login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** The code every request is answered with: one-tap sign-in is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "本机号码一键登录不可用，请用验证码登录";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    /** No auth page is ever shown here, so the layout is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** The stand-in has nothing to start, so it is always ready to answer. */
    public static boolean isInitSuccess() {
        return true;
    }

    /** No network here supports carrier sign-in. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /**
     * The timeout is ignored and no carrier is asked, where the SDK pre-fetches the number; the
     * listener always gets CODE_UNAVAILABLE.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    /** Shows no auth page and yields no token: the listener hears CODE_UNAVAILABLE and the message. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null));
    }
}
