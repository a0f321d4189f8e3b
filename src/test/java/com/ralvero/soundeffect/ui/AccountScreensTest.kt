/*
 * Drives the login, membership, mine and settings screens through Robolectric against StubBackend.
 * It taps views and reads toasts, stored users and started intents. Each test starts the backend
 * before any screen is built and runs forgetLastClick afterwards, so a click remembered in one
 * test cannot affect the next. Asynchronous backend replies are awaited with waitFor. logIn is the
 * shared path that leaves a stored user behind for the tests that need one.
 */
package com.ralvero.soundeffect.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AppCompatActivity
import account.AccountStore
import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.http.ApiClient
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.R
import com.ralvero.soundeffect.ui.login.LoginActivity
import com.ralvero.soundeffect.ui.member.MemberActivity
import com.ralvero.soundeffect.ui.mine.AboutActivity
import com.ralvero.soundeffect.ui.mine.HtmlActivity
import com.ralvero.soundeffect.ui.mine.MineFragment
import com.ralvero.soundeffect.ui.mine.MySoundeffectActivity
import com.ralvero.soundeffect.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Login, member, mine and settings, driven through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * The backend has to be running before any activity sends requests.
     */
    @Before
    fun startBackend() = StubBackend.start()

    @After
    fun tearDown() = forgetLastClick()

    /**
     * Returns once the toast saying the code was sent appears. The phone field must hold a
     * full-length number, otherwise the screen refuses before sending.
     */
    private fun asksCode(login: LoginActivity, phone: String) = login.mBinding.run {
        phoneInput.setText(phone)
        getCodeButton.tap()
        waitFor("the code") { toast() == "验证码已发送" }
    }

    /** SMS login on the screen, as a user does it: code asked, the stand-in's code typed, terms ticked. */
    private fun logIn(phone: String): UserBean {
        // setup drives the activity through create, start and resume.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        asksCode(login, phone)
        login.mBinding.run {
            // The stub hands out the code it issued for this phone, so the typed code is always
            // the right one.
            codeInput.setText(StubBackend.smsCode(phone))
            // The terms have to be ticked, otherwise login is refused with a toast, as the next
            // test checks.
            checkBox.tap()
            loginButton.tap()
        }
        // The screen finishes itself on success, and the reply arrives asynchronously, so the test
        // waits for isFinishing.
        waitFor("login") { login.isFinishing }
        // !! fails the test if login stored no user.
        return SPUtils.getUser()!!
    }

    @Test
    fun smsLoginRefusesShortPhoneUncheckedTermsAndWrongCodeThenKeepsTheUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding.run {
            // A seven-digit phone is refused at once, before any request is sent.
            phoneInput.setText("1370000")
            getCodeButton.tap()
            assertEquals("请输入正确的手机号", toast())
            asksCode(login, "13700000011")
            // After a code is sent, the button counts down from 60 and cannot be clicked.
            assertEquals("60s后重新获取", getCodeButton.text.toString())
            assertFalse(getCodeButton.isClickable)
            val code = StubBackend.smsCode("13700000011")
            codeInput.setText(code)
            loginButton.tap()
            assertEquals("您还未同意《用户协议》和《隐私政策》", toast())
            checkBox.tap()
            // Takes whichever of two fixed codes differs from the issued one, so the typed code is
            // always wrong.
            codeInput.setText(if (code == "000000") "111111" else "000000")
            loginButton.tap()
            waitFor("the refusal") { toast() == "验证码错误" }
            // A refused code leaves no stored user.
            assertNull(SPUtils.getUser())
            codeInput.setText(code)
            loginButton.tap()
        }
        waitFor("login") { login.isFinishing }
        assertEquals("登录成功", toast())
        val user = SPUtils.getUser()!!
        assertTrue(user.userId > 0)
        // The user id is also kept in AccountStore, as a string.
        assertEquals(user.userId.toString(), AccountStore.getUserId())
    }

    @Test
    fun oneTapLoginIsUnavailableSoSmsLoginIsOffered() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Lets pending main-looper work run, so the one-tap check has settled before the views are
        // read.
        idle()
        login.mBinding.run {
            assertEquals(View.GONE, oneKeyLoginButton.visibility)
            assertEquals(View.VISIBLE, getCodeButton.visibility)
        }
        assertNull(SPUtils.getUser())
        assertFalse(login.isFinishing)
    }

    @Test
    fun memberShowsTheAnnualPackageAndNoPaymentMakesTheUserVip() {
        logIn("13700000012")
        val member = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        member.mBinding.run {
            // The price text stays empty until packages arrive, so its being filled marks their
            // arrival.
            waitFor("the packages") { tvPrice.text.isNotEmpty() }
            assertEquals("¥168", tvPrice.text.toString())
            // The annual package is preselected and priced at ¥168.
            assertTrue(vipSelect.isSelected)
            assertEquals(3, recyclerView.adapter!!.itemCount)
            // Each payment method is picked in turn. The toasts are reset first so that the wait
            // sees this payment's toast, not the one before it.
            for (pay in listOf(R.id.rb_alipay, R.id.rb_wx)) {
                member.findViewById<View>(pay).tap()
                ShadowToast.reset()
                buyButton.tap()
                waitFor("the payment's end") { toast() == "支付失败，请重新支付" }
            }
        }
        // No payment succeeded, so the stored user stays non-VIP and the screen stays open.
        assertFalse(SPUtils.getUser()!!.isVIP)
        assertFalse(member.isFinishing)
    }

    @Test
    fun memberWithoutTheAnnualPackageAsksForAPackage() {
        // The stub's base URL comes from the system property that ApiClient reads. Adding the
        // suffix makes the package request return no packages.
        val stub = System.getProperty(ApiClient.BASE_URL_PROPERTY)!!
        System.setProperty(ApiClient.BASE_URL_PROPERTY, stub + "none/") // no packages come back
        try {
            val member = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
            waitFor("the packages' failure") { toast() != null }
            member.mBinding.vipSelect.tap()
            member.mBinding.buyButton.tap()
            assertEquals("请选择会员套餐", toast())
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, stub)
        }
    }

    @Test
    fun aPagesAppLinkStartsABrowsableIntent() {
        val page = Intent(RuntimeEnvironment.getApplication(), HtmlActivity::class.java)
            .putExtra("courseType", "https://docs.example/course_101.html")
        val html = Robolectric.buildActivity(HtmlActivity::class.java, page).setup().get()
        val web = html.mBinding.webView
        val link = object : WebResourceRequest {
            // An intent: URL that names a package. The page's WebViewClient has to claim it by
            // returning true and start an activity instead of loading it.
            override fun getUrl() = Uri.parse("intent://open#Intent;scheme=weixin;package=com.tencent.mm;end")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val started = shadowOf(html).nextStartedActivity
        assertEquals("com.tencent.mm", started.`package`)
        // CATEGORY_BROWSABLE is expected to be the only category on the started intent.
        assertEquals(setOf(Intent.CATEGORY_BROWSABLE), started.categories)
    }

    @Test
    fun mineShowsTheStoredUserAndCustomerServiceNeedsALoginThenIsUnavailable() {
        SPUtils.logout() // the live user outlasts the stored one from test to test
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        // commitNow attaches the fragment synchronously, so mBinding is available after idle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        idle()
        // Row 1 of the data list is the customer-service entry; with no user, its second text is
        // empty.
        val service = mine.mBinding.dataListView.row(1)
        assertEquals("在线客服|", service.texts())
        assertEquals("点击登录", mine.mBinding.tvUserId.text.toString())
        service.tap()
        // Without a user, tapping customer service sends the user to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // logIn runs its own LoginActivity. The fragment picks up the new user after idle.
        val user = logIn("13700000013")
        idle()
        assertEquals("ID：${user.userId}", mine.mBinding.tvUserId.text.toString())
        service.tap()
        assertEquals("在线客服暂不可用，请稍后再试", toast())
        mine.mBinding.ivVipCard.tap()
        assertEquals(MemberActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        mine.mBinding.tvMySoundeffect.tap()
        assertEquals(MySoundeffectActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsShowVersionClearCacheOpenPagesCancelAccountAndLogOut() {
        val app = RuntimeEnvironment.getApplication()
        // 200 × 1024 bytes is expected to read 200.0KB, and 0KB once the cache is cleared.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(200 * 1024))
        SPUtils.setUser(UserBean().apply { userId = 5 })
        AccountStore.setUserId("5")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = setting.mBinding.settingList
        // Rows by position: 0 is the version, 1 the cache, 2 and 3 open pages, 4 opens About, 5
        // logs out through a popup, and 6 finishes the screen without one.
        assertEquals("软件版本|1.0", rows.row(0).texts())
        assertEquals("清除缓存|200.0KB", rows.row(1).texts())
        rows.row(1).tap()
        assertEquals("清除缓存|0KB", rows.row(1).texts())

        for ((position, title) in listOf(2 to "用户协议", 3 to "隐私政策")) {
            rows.row(position).tap()
            val page = shadowOf(setting).nextStartedActivity
            // The started intent is fed into a real HtmlActivity, so the title it shows comes from
            // the extras the settings row set.
            val html = Robolectric.buildActivity(HtmlActivity::class.java, page).setup().get()
            assertEquals(title, html.mBinding.includedBinding.tvTitle.text.toString())
        }
        rows.row(4).tap()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        // A long press on the channel info shows a toast expected to end with the SDK version, 35
        // in this run.
        about.mBinding.channelInfoView.performLongClick()
        assertTrue(toast()!!.endsWith("-sdkVersion=35"))

        rows.row(5).tap()
        // The confirm button lives in a popup window, which is reached through the application
        // shadow's latest popup.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_logout_confirm).tap()
        // Logging out finishes the screen and clears both the stored user and the AccountStore id.
        assertTrue(setting.isFinishing)
        assertNull(SPUtils.getUser())
        assertNull(AccountStore.getUserId())

        // The user is stored again because logging out cleared it. A new SettingActivity is needed
        // because the first one finished.
        SPUtils.setUser(UserBean().apply { userId = 5 })
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        again.mBinding.settingList.row(6).tap()
        assertTrue(again.isFinishing)
        assertNull(SPUtils.getUser())
    }
}
