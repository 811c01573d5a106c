/*
 * Asks for the next page when a linear list is scrolled to its last item, unless a load is already
 * running or no pages remain. Subclasses supply all three callbacks.
 */
package de.galsator.endiosone.oneWidgetPlaces.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OneWidgetPlacesPaginationListener(
    private var layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // With 10 visible rows starting at position 40 of 50, 10 + 40 >= 50 counts as the end; a
        // first position of -1, reported when nothing is laid out, is excluded.
        val isAtTheEnd = visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0

        if (!isLoading && !isLastPage && isAtTheEnd) {
            loadMoreItems()
        }

    }

    protected abstract fun loadMoreItems()
    abstract val isLastPage: Boolean
    abstract val isLoading: Boolean

}
