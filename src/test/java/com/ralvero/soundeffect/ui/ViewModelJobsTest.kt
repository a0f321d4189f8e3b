/*
 * Drives each screen's view model directly under Robolectric against StubBackend, which is started
 * before every test. Each test calls one view-model method and reads the answer from the LiveData
 * that method posts to, through the next helper: it subscribes before the call and pumps the main
 * looper until a value arrives. Login state is shared through SPUtils. signIn stores the user the
 * server returned, and later requests in the same test go out as that user, so any test that needs
 * an account calls signIn first.
 */
package com.ralvero.soundeffect.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.oxgrass.arch.http.StubBackend
import com.oxgrass.arch.http.await
import com.oxgrass.arch.model.bean.DubbingContentBean
import com.oxgrass.arch.utils.SPUtils
import com.ralvero.soundeffect.ui.ai.AIDubberViewModel
import com.ralvero.soundeffect.ui.ai.DubbingEditViewModel
import com.ralvero.soundeffect.ui.home.CopywritingViewModel
import com.ralvero.soundeffect.ui.home.HomeViewModel
import com.ralvero.soundeffect.ui.login.LoginViewModel
import com.ralvero.soundeffect.ui.member.MemberViewModel
import com.ralvero.soundeffect.ui.mine.MySoundeffectViewModel
import com.ralvero.soundeffect.ui.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens' view models against the backend stand-in, one job each. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {

    @Before
    fun startBackend() = StubBackend.start()

    /** Runs action and waits, idling the main looper, for the next value the LiveData takes. */
    private fun <T> LiveData<T>.next(action: () -> Unit): T {
        // A list rather than a single slot keeps the first value posted after action, even when
        // more values follow it before the loop notices.
        val values = ArrayList<T>()
        val observer = Observer<T> { values += it }
        observeForever(observer)
        // observeForever delivers the LiveData's current value at once if it already holds one;
        // clearing here drops that old value, so only what action causes is returned.
        values.clear()
        action()
        // The server answers on other threads, so the loop idles the main looper, where posted
        // values are delivered, and sleeps to let those threads run, for up to 20 seconds of
        // wall-clock time.
        val deadline = System.currentTimeMillis() + 20_000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed even after a timeout, so a later next on the same LiveData does
        // not collect values into this list.
        removeObserver(observer)
        // An empty list after the deadline fails the test with "no value" rather than returning
        // null.
        return values.firstOrNull() ?: throw AssertionError("no value")
    }

    /** The login screen's SMS job: a code is asked for, then it signs the user in. */
    private fun signIn(phone: String) {
        val vm = LoginViewModel()
        // The code request must post true before the second step; StubBackend.smsCode then reads
        // back the code the server issued for this number.
        assertTrue(vm.verifyResult.next { vm.loginWithGetVerify(phone, "com.ralvero.soundeffect") })
        val state = vm.resultBean.next { vm.loginWithPhoneVerify(phone, StubBackend.smsCode(phone)) }
        assertTrue(state.errMessage, state.isSuccess)
        // Storing the returned user is what signs the rest of the test in, for example the second
        // payment request in memberOrderLeavesTheUserWithoutVip.
        SPUtils.setUser(state.data)
    }

    @Test
    fun smsLoginGivesTheUserAndOneTapTellsWhyNot() {
        signIn("13700000001")
        assertTrue(SPUtils.getUser()!!.userId > 0)
        val vm = LoginViewModel()
        // One-tap login is refused whatever the token, with a message pointing the user to the SMS
        // code.
        val oneTap = vm.resultBean.next { vm.loginWithPhone("token") }
        assertFalse(oneTap.isSuccess)
        assertEquals("一键登录不可用，请使用验证码登录", oneTap.errMessage)
    }

    @Test
    fun homePageHotCategoriesAndGroupsPageOn() {
        val hot = HomeViewModel().run { hotCategoryResult.next { getHotCategory() } }
        assertTrue(hot.isSuccess && hot.data!!.size >= 4)
        // Every hot category must carry a non-empty id, cid and title, and there must be at least
        // four of them.
        assertTrue(hot.data!!.all { it.id.isNotEmpty() && it.cid.isNotEmpty() && it.title.isNotEmpty() })
        val vm = MainViewModel()
        // true asks for a refresh (the first page) and false for the following page; the next
        // assertion proves the second page shares no id with the first, so paging moved on.
        val first = vm.soundsResult.next { vm.getHomeSoundsList(true) }
        assertTrue(first.isSuccess && first.isRefresh && first.listData.isNotEmpty())
        val more = vm.soundsResult.next { vm.getHomeSoundsList(false) }
        assertTrue(more.isSuccess && more.listData.none { a -> first.listData.any { it.id == a.id } })
    }

    /** Typing 猫, then 狗 before its answer: only 狗's results reach the screen. */
    @Test
    fun searchTypedOnShowsTheLastWordsResultsOnly() {
        val vm = SearchViewModel()
        val shown = ArrayList<String>()
        // Records the first two characters of the first row's title for each posted result, so a
        // result for 猫 would add a second, different entry.
        vm.searchResult.observeForever { shown += it.listData.first().title.take(2) }
        vm.getSearchResult(true, "猫")
        // The second search is issued before the first has been answered, which is the case being
        // checked.
        vm.getSearchResult(true, "狗")
        waitFor("狗's results") { "狗叫" in shown }
        repeat(50) { idle(); Thread.sleep(10) } // time for a late answer
        // Exactly one entry means the 猫 answer never reached the LiveData, even with time left for
        // it to arrive late.
        assertEquals(listOf("狗叫"), shown)
    }

    @Test
    fun memberOrderLeavesTheUserWithoutVip() {
        val vm = MemberViewModel()
        val annual = vm.getVipResult().next { vm.getVipPackage() }.goods.first { it.desc == "年会员" }
        // Before any sign-in, ordering the 年会员 package posts an error message that mentions 登录
        // instead of payment data.
        assertTrue(vm.getErrorMsg().next { vm.chooseAlipayPay(annual.id.toString()) }.contains("登录"))
        signIn("13700000002")
        assertTrue(vm.getMAlipayData().next { vm.chooseAlipayPay(annual.id.toString()) }.payUrl.isNotEmpty())
        // what the screen stores on a payment it takes for paid; the server's user replaces it
        SPUtils.setUser(SPUtils.getUser()!!.apply { vipGrade = 1 })
        // getUserInfo reloads the user from the server, so the vipGrade set locally is overwritten
        // and isVIP is false again.
        assertTrue(vm.getInfoBean().next { vm.getUserInfo() })
        assertFalse(SPUtils.getUser()!!.isVIP)
    }

    @Test
    fun dubberCategoriesAndListsAndFavouritesNeedALogin() {
        val vm = AIDubberViewModel()
        val free = vm.categoryList.next { vm.getDubberCategory(0) }.listData
        // Argument 0 gives the free categories and 1 all of them; the full list must be strictly
        // longer.
        val all = vm.categoryList.next { vm.getDubberCategory(1) }.listData
        assertTrue(free.isNotEmpty() && all.size > free.size)
        val dubbers = vm.result.next { vm.getDubbersList(true, free[0].id) }
        assertTrue(dubbers.isSuccess && dubbers.isRefresh && dubbers.listData.isNotEmpty())
        // noMore on the first page means that category's whole list came in one page.
        assertTrue(dubbers.noMore)
        val favourites = vm.result.next { vm.getCollectDubberList(true) }
        // Favourites need an account; with no one signed in, the failure message is "请先登录".
        assertFalse(favourites.isSuccess)
        assertEquals("请先登录", favourites.errMessage)
    }

    @Test
    fun dubbingIsCreatedSubmittedAndQueriedToDone() {
        signIn("13700000003")
        val vm = DubbingEditViewModel()
        val details = vm.detailsResult.next { vm.getDubberDetail(2) }.data!!
        val content = DubbingContentBean("", details.id, details.nickname, details.avatar, "你好", "你好")
        val created = vm.createTaskResult.next { vm.createDubbingTask(content) }
        assertTrue(created.errorMsg, created.success)
        // Submitting with format "mp3" is echoed back in mFormat.
        val submitted = vm.taskBean.next { vm.submitDubbingTask(created.taskId, "mp3", "") }
        assertTrue(submitted.success)
        assertEquals("mp3", submitted.mFormat)
        // Polls every 300 ms for up to 15 seconds until the MP3 is finished; each next also waits
        // for its own answer.
        val deadline = System.currentTimeMillis() + 15_000
        var info = vm.taskInfoBean.next { vm.queryDubbingTask(created.taskId, "mp3", "copy") }
        while (!info.isMp3Finished && System.currentTimeMillis() < deadline) {
            Thread.sleep(300)
            info = vm.taskInfoBean.next { vm.queryDubbingTask(created.taskId, "mp3", "copy") }
        }
        assertTrue(info.mp3Task.url.endsWith(created.taskId + ".mp3"))
        // The third argument of queryDubbingTask comes back unchanged as mLinkOperation.
        assertEquals("copy", info.mLinkOperation)
        // An unknown task id is answered on taskBean, not taskInfoBean, with the id named in the
        // message.
        val unknown = vm.taskBean.next { vm.queryDubbingTask("no-such-task", "mp3", "") }
        assertFalse(unknown.success)
        assertEquals("任务不存在: no-such-task", unknown.errorMsg)
    }

    @Test
    fun recognitionRunsToDoneThenItsTextIsRead() {
        val vm = CopywritingViewModel()
        // await runs the request and get blocks until its result, so the task exists before
        // polling starts.
        val task = vm.await { vm.baseRequest.parseVideoLink("https://v.example/s/a1b2c3") }.get()
        val deadline = System.currentTimeMillis() + 15_000
        // The first query passes "link"; later ones pass the taskType from the previous answer.
        // Status 2 is taken as done.
        var state = vm.result.next { vm.queryRecognitionTask(task.taskId, "link") }
        while (state.data!!.status != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(300)
            state = vm.result.next { vm.queryRecognitionTask(task.taskId, state.data!!.taskType) }
        }
        // The recognised text is fetched from the textAddress of the finished task.
        val text = vm.jsonText.next { vm.getJsonUrl(state.data!!.textAddress, state.data!!.taskType) }
        assertTrue(text.isSuccess())
        assertTrue(text.flash_result.completedText.startsWith("先把鸡蛋打散。"))
    }

    @Test
    fun myDownloadsWithNoUserStoredListNone() {
        val vm = MySoundeffectViewModel()
        // With an empty argument and no stored user, the records list comes back empty rather than
        // failing.
        assertTrue(vm.recordsList.next { vm.getDownloadRecords("") }.isEmpty())
    }
}
