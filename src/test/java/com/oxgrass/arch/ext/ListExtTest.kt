/*
 * Feeds loadListData one ListDataUiState after another with the same adapter, so the adapter's
 * list carries over from step to step, and records every call made on the refresh layout. load()
 * clears the record first, so each assertion sees only the calls of one step.
 */
package com.oxgrass.arch.ext

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.base.BaseRecyclerViewHolder
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ListExtTest {

    private val context = RuntimeEnvironment.getApplication()

    private val adapter = object : BaseRecyclerAdapter<String>(context) {
        override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int) = BaseRecyclerViewHolder(TextView(mContext))
        override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {}
    }

    /** the calls made on the refresh layout, as "name(args)" */
    private val calls = ArrayList<String>()
    /**
     * A dynamic proxy records each call as its name and comma-joined arguments, with "()" when
     * there are none. It returns the proxy itself, so chained calls keep recording.
     */
    private val refreshLayout = Proxy.newProxyInstance(
        RefreshLayout::class.java.classLoader, arrayOf(RefreshLayout::class.java)
    ) { proxy, method, args ->
        calls.add(method.name + (args?.joinToString(",", "(", ")") ?: "()"))
        proxy
    } as RefreshLayout

    private fun load(state: ListDataUiState<String>) {
        calls.clear()
        loadListData(state, adapter, RecyclerView(context), refreshLayout)
    }

    @Test
    fun pagesRefreshAppendAndEndLoading() {
        load(ListDataUiState(isRefresh = true, listData = arrayListOf("a", "b")))
        assertEquals(listOf("a", "b"), adapter.list)
        assertEquals(listOf("finishRefresh()", "setNoMoreData(false)"), calls)

        // With noMore set on a load-more page, the item is appended and loading ends with no more
        // data in one call.
        load(ListDataUiState(isRefresh = false, listData = arrayListOf("c"), noMore = true))
        assertEquals(listOf("a", "b", "c"), adapter.list)
        assertEquals(listOf("finishLoadMoreWithNoMoreData()"), calls)

        // A failure leaves the list as it was, and isRefresh chooses whether finishLoadMore or
        // finishRefresh gets false.
        load(ListDataUiState(isSuccess = false, isRefresh = false, errMessage = "timeout"))
        assertEquals(listOf("finishLoadMore(false)"), calls)
        load(ListDataUiState(isSuccess = false, isRefresh = true))
        assertEquals(listOf("finishRefresh(false)"), calls)
        assertEquals(listOf("a", "b", "c"), adapter.list)

        // A successful refresh replaces the three earlier items instead of appending to them.
        load(ListDataUiState(isRefresh = true, listData = arrayListOf("d")))
        assertEquals(listOf("d"), adapter.list)
    }
}
