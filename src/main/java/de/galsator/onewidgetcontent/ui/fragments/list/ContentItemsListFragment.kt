/*
 * Shows a paged list of content items in a RecyclerView, fed by the content states of a view model
 * shared with the hosting activity. onViewCreated sets up the list and its scroll pagination, then
 * observes content states. A success adds its items, sorted, to the adapter; a first page of
 * exactly one item (a category of one entry) opens its detail directly. Other states go to error
 * handling. The isLoading and isLastPage flags are shared between the state observer and the
 * scroll listener so that only one page request runs at a time. Error views appear only while the
 * adapter is still empty.
 */
package de.galsator.onewidgetcontent.ui.fragments.list

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.databinding.OneWidgetContentListFragmentBinding
import de.galsator.onewidgetcontent.ui.activities.ContentDetailActivity
import de.galsator.onewidgetcontent.ui.adapters.OneWidgetContentItemAdapter
import de.galsator.onewidgetcontent.ui.adapters.OneWidgetContentPaginationListener
import de.galsator.onewidgetcontent.ui.fragments.ContentItemsViewModel
import de.galsator.onewidgetcontent.ui.fragments.ContentState
import de.galsator.onewidgetcontent.util.OneWidgetContentTileItemDecoration
import de.galsator.onewidgetcontent.util.sortByNameWithGermanUmlauts
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ContentItemsListFragment :
    Fragment(R.layout.one_widget_content_list_fragment) {

    /**
     * Read by the pagination listener and by loadMoreContentData; while true, no further page is
     * requested.
     */
    var isLastPage = false

    /**
     * Set true when the listener asks for a page and reset on every emitted content state, so
     * scrolling cannot start a second request while one is pending.
     */
    var isLoading = false

    private val binding: OneWidgetContentListFragmentBinding by viewBinding(OneWidgetContentListFragmentBinding::bind)

    private val viewModel: ContentItemsViewModel by activityViewModel()

    /**
     * Holds every item shown so far; its item count decides whether errors replace the list.
     */
    private var contentAdapter = OneWidgetContentItemAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        // hideEmptyState runs first for every state, so a state that follows an error view brings
        // the list back before the new state is handled.
        viewModel.contentData.observe(viewLifecycleOwner) { state ->
            hideEmptyState()
            isLoading = false
            when (state) {
                is ContentState.Success -> {
                    if (state.entity.isNotEmpty()) {
                        // The detail model is handed to OneDetailService and the hosting activity
                        // is finished before the detail activity starts, so going back from the
                        // detail screen skips this list.
                        if (state.entity.size == 1 && viewModel.currentPage == 1) { // Open the detail page directly if the category holds only one item
                            OneDetailService.setDetailModel(state.entity.first().detailModel)
                            activity?.finish()
                            startActivity(
                                ContentDetailActivity.intent(requireContext(), viewModel.widgetId),
                            )
                        } else {
                            // Only the items of this state are sorted here before being handed to
                            // the adapter.
                            contentAdapter.addData(state.entity.sortByNameWithGermanUmlauts())
                        }
                    }
                }

                else -> handleError(state)
            }
        }
        // The lambda parameter shadows the isLoading field, so this observer only toggles the
        // progress bar and never touches the pagination flag.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.contentListProgressBar.isVisible = isLoading
        }

        viewModel.trackEvent("\u00dcbersicht: Contenteintr\u00e4ge", eventType = EventType.SCREEN_VIEW)
    }

    private fun initRecyclerView() {
        // A tap logs a detail-screen event with the item's name and opens the detail activity with
        // the transition options supplied by the adapter.
        contentAdapter.contentItemClickHandler = { contentItem, activityOptions ->
            viewModel.trackEvent(
                trackingScreenName = "Detailsansicht",
                text = contentItem.name,
                eventType = EventType.SCREEN_VIEW,
            )
            startActivity(
                ContentDetailActivity.intent(requireContext(), viewModel.widgetId),
                activityOptions.toBundle()
            )
        }

        val layoutManager = LinearLayoutManager(activity)
        val recyclerViewList = binding.contentListRecyclerView
        recyclerViewList.layoutManager = layoutManager
        recyclerViewList.adapter = contentAdapter
        recyclerViewList.addItemDecoration(OneWidgetContentTileItemDecoration(recyclerViewList.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)))
        // Pagination is wired only when a tile widget config exists, and its pageSize is passed to
        // the listener; without a config, scrolling never requests more content.
        viewModel.tileWidgetConfig?.let {
            recyclerViewList.addOnScrollListener(object : OneWidgetContentPaginationListener(layoutManager, it.pageSize) {
                override fun loadMoreItems() {
                    Log.d("ContentList", "loadMoreItems")
                    // Set before the request so the listener treats a load as running until the
                    // next content state arrives.
                    isLoading = true
                    loadMoreContentData()
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }
            })
        }
    }

    /**
     * Shows the progress bar and asks the view model for more content, unless isLastPage is set.
     */
    fun loadMoreContentData() {
        if (!isLastPage) {
            binding.contentListProgressBar.visible()
            viewModel.loadContent(-1)
        }
    }

    private fun handleError(state: ContentState<*>) {

        when (state) {
            is ContentState.Error -> {
                showErrorView()
            }

            is ContentState.Empty -> {
                // Empty data shows a toast and logs an event only when nothing is listed yet; an
                // empty state after items are listed changes nothing.
                if (shouldShowErrorView) {
                    showEmptyDataToast()
                    viewModel.trackEvent(
                        trackingScreenName = "Genereller Fehler",
                        eventType = EventType.POP_UP_VIEW,
                    )
                }
            }

            is ContentState.NetworkError -> {
                showNetworkError()
                showErrorView()
            }

            is ContentState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }

            else -> {}
        }
    }

    /**
     * Hides the list behind the error message and logs an event only while the adapter is empty;
     * otherwise the current items stay visible.
     */
    private fun showErrorView() {
        if (shouldShowErrorView) {
            binding.contentListErrorMessageTextView.visible()
            binding.contentListRecyclerView.gone()
            viewModel.trackEvent(
                trackingScreenName = "Genereller Fehler",
                eventType = EventType.POP_UP_VIEW,
            )
        }
    }

    private fun hideEmptyState() {
        binding.contentListProgressBar.gone()
        binding.contentListRecyclerView.visible()
        binding.contentListErrorMessageTextView.gone()
    }

    /**
     * For example, with 0 items before the first successful page this is true; once 20 items are
     * listed, errors no longer replace the list.
     */
    private val shouldShowErrorView: Boolean
        get() = contentAdapter.itemCount == 0


    companion object {

        private const val CATEGORY_ID_KEY: String = "id"

        /**
         * Both ids may be null; they are stored in the arguments under "id" and "widgetId".
         */
        fun newInstance(
            widgetId: Long?,
            categoryId: Int?,
        ) =
            ContentItemsListFragment().apply {
                arguments = bundleOf(
                    CATEGORY_ID_KEY to categoryId,
                    "widgetId" to widgetId
                )
            }
    }
}
