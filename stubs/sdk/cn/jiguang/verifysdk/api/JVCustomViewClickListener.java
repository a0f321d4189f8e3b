/* Stand-in for JVerification's JVCustomViewClickListener, for views added to the auth page (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVCustomViewClickListener {
    void onClicked(Context context, View view);
}
