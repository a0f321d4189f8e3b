/*
 * Exercises the backend calls through the view model's baseRequest against the server that
 * StubBackend starts. That server is started once for the whole JVM, so its state is shared by
 * every test here, and each sign-in uses its own phone number. Every call goes through await:
 * Outcome.get() fails the test with the server's message, and error.errorMsg is read where a
 * failure is expected. Sign-in is stored with SPUtils.setUser, after which getUserInfo succeeds.
 */
package com.oxgrass.arch.http

import com.oxgrass.arch.base.BaseViewModel
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend calls of the list, search, login, member and dubbing jobs, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val vm = BaseViewModel()
    private val api get() = vm.baseRequest

    @Before
    fun startBackend() = StubBackend.start()

    /**
     * Asks for a code, reads the code the server logged for this phone through smsCode, logs in
     * with it and stores the user.
     */
    private fun signIn(phone: String) {
        assertEquals(true, vm.await { api.loginWithGetVerify(phone, "com.ralvero.soundeffect") }.get())
        SPUtils.setUser(vm.await { api.loginWithPhoneVerify(phone, StubBackend.smsCode(phone)) }.get())
    }

    @Test
    fun catalogueLeadsFromFirstLevelToPagedSounds() {
        val first = vm.await { api.getSoundFirstCategory() }.get()
        val second = vm.await { api.getSoundSecondThirdCategory(first[0].id) }.get()
        assertTrue(second.all { it.tags.isNotEmpty() })
        val sid = second[0].id
        val third = vm.await { vm.getBaseRequest().getSoundThirdCategory(sid) }.get()
        // The third-level list of the first second-level entry holds the same ids, in the same
        // order, as that entry's tags.
        assertEquals(second[0].tags.map { it.id }, third.map { it.id })

        val page1 = vm.await { vm.getBaseRequest().getSoundsList(1, sid, third[0].id) }.get()
        val page2 = vm.await { vm.getBaseRequest().getSoundsList(2, sid, third[0].id) }.get()
        assertTrue(page1.hasMore())
        assertFalse(page2.isEmpty())
        // No id from page 1 comes back on page 2.
        assertTrue(page1.data.none { a -> page2.getData().any { it.id == a.id } })
        assertTrue(page1.data.all { it.title.startsWith(third[0].title) && it.mp3.isNotEmpty() })
    }

    @Test
    fun searchPagesThroughEveryMatch() {
        val keyword = vm.await { api.getHotSearch() }.get()[0].title
        val found = ArrayList<String>()
        var page = 1
        // page++ sends the current page and then counts on, so after the loop page is one past the
        // last page fetched. Fetching pages 1 and 2 leaves it at 3, which passes page > 2, and
        // that page must come back empty.
        do {
            val result = vm.await { api.getSearchResult(page++, keyword) }.get()
            found += result.data.map { it.title }
        } while (result.hasMore())
        assertTrue(page > 2)
        assertTrue(found.all { it.contains(keyword) })
        assertEquals(found.size, found.toSet().size)
        assertTrue(vm.await { api.getSearchResult(page, keyword) }.get().isEmpty())
    }

    @Test
    fun smsLoginSignsTheUserIn() {
        assertEquals("请先登录", vm.await { api.getUserInfo() }.error?.errorMsg)
        val phone = "13912345678"
        vm.await { api.loginWithGetVerify(phone, "com.ralvero.soundeffect") }.get()
        // The wrong code is one more than the real code modulo 1,000,000, zero-padded to six
        // digits, so 999999 becomes 000000; it never equals a six-digit real code.
        val wrong = (StubBackend.smsCode(phone).toInt() + 1) % 1_000_000
        assertEquals("验证码错误", vm.await { api.loginWithPhoneVerify(phone, "%06d".format(wrong)) }.error?.errorMsg)
        val user = vm.await { api.loginWithPhoneVerify(phone, StubBackend.smsCode(phone)) }.get()
        SPUtils.setUser(user)
        assertEquals(user.userId, vm.await { api.getUserInfo() }.get().userId)
        SPUtils.logout()
        assertEquals("请先登录", vm.await { api.getUserInfo() }.error?.errorMsg)
    }

    @Test
    fun dubbingTaskReachesDoneForTheSubmittedFormat() {
        signIn("13900000007")
        val content = DubbingContentBean("", 2, "晓晓", "", "你好<break time=\"500ms\"/>世界", "你好世界")
        val taskId = vm.await { api.createDubbingTask(content.dubbingMap) }.get().taskId
        vm.await { api.submitDubbingTask(taskId, "mp3") }.get()
        val deadline = System.currentTimeMillis() + 15_000
        var info = vm.await { api.queryDubbingTask(taskId) }.get()
        // Polls every 300 ms until mp3Task.status is 2 or 15 s have passed, and the asserts after
        // it decide the outcome.
        while (info.mp3Task.status != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(300)
            info = vm.await { api.queryDubbingTask(taskId) }.get()
        }
        assertTrue(info.isMp3Finished)
        assertTrue(info.mp3Task.url.endsWith("$taskId.mp3"))
        assertFalse(info.isMp4Finished)
        assertEquals("你好世界", info.pureTxt)
        // The task just created is the first entry on page 1 of the user's tasks.
        assertEquals(taskId, vm.await { api.queryUserAllDubbingTask(1) }.get().data[0].taskId)
    }

    @Test
    fun memberOrderIsCreatedButNeverPaid() {
        val goods = vm.await { api.getVipPackage() }.get().goods
        val annual = goods.first { it.desc == "年会员" }
        assertTrue(annual.actualPrice > 0 && annual.perDay.contains("/"))
        signIn("13900000008")
        assertNotEquals("", vm.await { api.chooseWechatPay(annual.id.toString()) }.get().signature)
        assertNotEquals("", vm.await { api.chooseAlipayPay(annual.id.toString()) }.get().payUrl)
        // Creating orders with both payment methods still leaves the user without VIP.
        assertFalse(vm.await { api.getUserInfo() }.get().isVIP)
    }

    @Test
    fun unknownTaskIdBringsTheServersMessage() {
        val outcome = vm.await { api.queryDubbingTask("no-such-task") }
        assertNull(outcome.data)
        assertEquals("任务不存在: no-such-task", outcome.error?.errorMsg)
    }
}
