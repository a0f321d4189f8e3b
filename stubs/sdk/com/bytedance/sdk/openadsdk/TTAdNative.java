/*
 * Stand-in for the Pangle ad SDK's TTAdNative (com.bytedance.sdk.openadsdk, not served). No ad
 * service can be had here: nothing requests or loads an ad, so the splash screen goes home.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Declares no ad-loading method, unlike the SDK's TTAdNative.
 */
public interface TTAdNative {
    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
