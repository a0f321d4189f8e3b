/* Stand-in for JVerification's VerifyListener, the loginAuth callback (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
