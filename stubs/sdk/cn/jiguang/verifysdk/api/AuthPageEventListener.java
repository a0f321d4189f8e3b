/*
 * Stand-in for JVerification's AuthPageEventListener (see JVerificationInterface). No auth page is
 * shown here, so it never hears an event.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
