/*
 * Shows a web page in a WebView. The page address comes from the "courseType" intent extra. An
 * address containing "_100" gets the user-agreement title, one containing "_101" gets the
 * privacy-policy title, and any other address takes the page's own title once the page reports it.
 * Links with http or https schemes load in this view, and any other scheme is parsed as an intent
 * URI and passed to the system.
 */
package com.ralvero.soundeffect.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebPageBinding
import com.ralvero.soundeffect.R
import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.base.BaseVmDbActivity
import java.net.URISyntaxException

class HtmlActivity : BaseVmDbActivity<BaseViewModel, WebPageBinding>() {
    private var mType = 1

    private var mUrl = ""
    override fun getLayoutId(): Int {
        return R.layout.html_activity
    }

    override fun initView() {
        // The courseType extra carries a full URL, not a type code; MineFragment passes a tutorial
        // page this way.
        mUrl = intent.getStringExtra("courseType")
        mBinding?.apply {
            // A URL containing "_101" shows the privacy-policy title at once and keeps it, because
            // onReceivedTitle below skips both agreement URLs.
            includedBinding.tvTitle.text = if (mUrl.contains("_100")){
                "用户协议"
            }else if (mUrl.contains("_101")){
                "隐私政策"
            }else{
                ""
            }
            includedBinding.ivBack.setOnClickListener {
                finish()
            }
            webView.run {
                settings.run {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    blockNetworkImage = false
                    useWideViewPort = false
                    loadWithOverviewMode = false
                    allowFileAccess = true
                    setAppCacheEnabled(true)
                    // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, and goes to
                    // the network only when nothing is cached.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
                loadUrl(mUrl)
                //设置Web视图
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        val urlNewString = request.url.toString()
                        // Schemes other than http and https cannot be rendered here, so the URI is
                        // turned into an Intent for another app.
                        if (!urlNewString.startsWith("http:") && !urlNewString.startsWith("https:")) {
                            try {
                                val intent = Intent.parseUri(
                                    urlNewString,
                                    Intent.URI_INTENT_SCHEME
                                )
                                // the page may start only what a browser may: no set activity or selector
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                startActivity(intent)
                                // Returning true tells the WebView the navigation was handled, so
                                // it does not try to load the URI itself.
                                return true
                            } catch (e: URISyntaxException) {
                                Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                            } catch (e: ActivityNotFoundException) {
                                Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                            }
                            // A malformed URI, or one that no installed app can handle, falls
                            // through to false.
                            return false
                        }
                        // Web links stay in this WebView instead of opening an external browser.
                        view.loadUrl(urlNewString)
                        return false
                    }
                }

                //获取Web页面的标题
                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // Other pages take the document title, and a null or empty title falls
                        // back to "详情".
                        if (!mUrl.contains("_100") && !mUrl.contains("_101")){
                            includedBinding.tvTitle.text = if (title.isNullOrEmpty()) "详情" else title
                        }
                    }
                }
            }
        }

    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
