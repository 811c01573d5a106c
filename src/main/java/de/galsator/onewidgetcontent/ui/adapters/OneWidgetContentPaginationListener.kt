/*
 * Scroll listener that asks a subclass to load another page once the end of a linear list comes
 * into view. It does nothing while the subclass reports a load in progress or no pages left.
 */
package de.galsator.onewidgetcontent.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OneWidgetContentPaginationListener(
        private var layoutManager: LinearLayoutManager,
        private var contentPerPage: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // With the first visible position at 15, 5 items visible and 20 in total, 15 + 5 >= 20
        // marks the end. A first position of -1 means nothing is laid out.
        val isLastItem = firstVisibleItemPosition + visibleItemCount >= totalItemCount &&
                firstVisibleItemPosition >= 0

        // A list shorter than one page never triggers a load.
        if (!isLoading() && !isLastPage() && isLastItem && totalItemCount >= contentPerPage) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
