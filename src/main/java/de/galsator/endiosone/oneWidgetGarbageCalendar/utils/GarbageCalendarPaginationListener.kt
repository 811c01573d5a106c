/*
 * Asks for the next page of a list when it is scrolled close to its end, unless a page is loading
 * or the last page has been shown.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GarbageCalendarPaginationListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisible = layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount
        if (!isLoading() && !isLastPage() && lastVisible >= layoutManager.itemCount - PAGE_THRESHOLD) {
            loadMoreItems()
        }
    }

    private companion object {
        const val PAGE_THRESHOLD = 5
    }
}
