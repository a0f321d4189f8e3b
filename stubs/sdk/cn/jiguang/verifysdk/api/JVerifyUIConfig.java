/*
 * Stand-in for JVerification's JVerifyUIConfig, the layout of the one-tap auth page (see
 * JVerificationInterface). No auth page is shown here: the builder takes each setting and builds
 * an empty config.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Each Builder setter ignores its argument and returns the same builder, so build() gives a config
 * that holds no setting, unlike JVerification's builder, which keeps each one for the auth page.
 */
public class JVerifyUIConfig {
    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setNavTransparent(boolean transparent) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> privacyList) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }
        public Builder setPrivacyNavColor(int color) { return this; }
        public Builder setPrivacyNavTitleTextColor(int color) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean withNav) { return this; }
        public Builder setPrivacyNavReturnBtnPath(String path) { return this; }
        public Builder setPrivacyStatusBarTransparent(boolean transparent) { return this; }
        public Builder addCustomView(View view, boolean finishOnClick, JVCustomViewClickListener listener) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
