/*
 * Feeds one ListDataUiState into the adapter and the refresh layout, so a screen handles every
 * page result with a single call.
 */
package com.oxgrass.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.oxgrass.arch.base.BaseRecyclerAdapter
import com.oxgrass.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Shows a page of a list: a refresh replaces the items, a further page is appended; the refresh
 * layout then stops, and says "no more" when data.noMore is set (the view models set it when the
 * server has no further page). A failed page just ends the loading.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    adapter: BaseRecyclerAdapter<in T>,
    recyclerView: RecyclerView,
    refreshLayout: RefreshLayout,
) {
    // Only the running action is finished, as failed; the items already shown stay as they are.
    if (!data.isSuccess) {
        if (data.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        return
    }
    if (data.isRefresh) {
        adapter.refreshList(data.listData)
        refreshLayout.finishRefresh()
        // Set after every successful refresh, so a refresh also clears an earlier no-more state
        // when more pages exist.
        refreshLayout.setNoMoreData(data.noMore)
        // Scrolls back to the top so the new first page is visible; skipped when the list is
        // empty, since there is no row 0.
        if (data.listData.isNotEmpty()) recyclerView.scrollToPosition(0)
    } else {
        adapter.appendToList(data.listData)
        if (data.noMore) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
    }
}
