/*
 * Shows a paged list of traffic news for one widget and opens a detail screen when an item is
 * tapped. setupUI builds a query for page 1, registers observers on the GraphQL view model and
 * starts the first load. Each later page reuses that same query object, which the scroll listener
 * rewrites whenever the list reaches its bottom. Successful responses are filtered and appended to
 * items, the list the adapter was built with. isLoading and page are shared between the scroll
 * listener, the response handler and the error-view check.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments

import android.app.ActivityOptions
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFeedFragmentBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities.PublicTransportDetailActivity
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.adapter.TrafficNewsAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.OneWidgetPublicTransportGraphQlViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportState
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrafficNewsFragment : Fragment(R.layout.one_widget_public_transport_feed_fragment) {
    private var isLoading = false
    private val args by navArgs<TrafficNewsFragmentArgs>()
    lateinit var query: PublicTransportQueryBody
    private val viewModel by viewModel<OneWidgetPublicTransportGraphQlViewModel> {
        // The widget id from the navigation arguments is handed to Koin as the view model's
        // constructor parameter.
        parametersOf(args.widgetId)
    }
    private lateinit var trafficNewsAdapter: TrafficNewsAdapter
    private val viewModelMain by activityViewModel<PublicTransportViewModel>()

    /**
     * Lazy, so configValues is read on first use rather than at construction; it may be null,
     * hence the safe calls on defaultImageUrl.
     */
    private val config by lazy { viewModelMain.configValues }
    private val binding by viewBinding(OneWidgetPublicTransportFeedFragmentBinding::bind)
    /**
     * The adapter gets this same list, so adding to it here and then notifying the adapter is how
     * new rows appear.
     */
    private val items = ArrayList<Any>()
    var page = 1
    private var handledNewsState: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelMain.trackEvent(
            "Verkehrsnachrichten: Übersicht",
            eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        // queryParams joins the widget id and page with a comma, e.g. widget 42 on page 1 gives
        // "42,1".
        query = PublicTransportQueryBody(
            getString(
                R.string.one_widget_public_transport_news_query,
                args.widgetId.toString(),
                getString(R.string.news_query_content_type),
                page.toString()
            ), listOf(
                args.widgetId.toString(),
                page.toString()
            ).joinToString(",")
        )

        // The adapter must exist before the observer below can fire, because shouldShowErrorView
        // reads trafficNewsAdapter.
        initRecyclerView()
        initScrollingListener()

        // Loading states are ignored, and every state other than Success or Loading goes to
        // handleError.
        viewModel.trafficNewsLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PublicTransportState.Success -> if (state !== handledNewsState) {
                    handledNewsState = state
                    onNewsDataResponse(state.entity)
                }
                is PublicTransportState.Loading -> {}
                else -> handleError(state)
            }
        }

        viewModel.networkStateLiveData.observe(viewLifecycleOwner) {
            if (it == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }

        // The first load starts only after both observers are registered. A state the view model
        // still holds from an earlier instance of this screen counts as handled and is not added.
        if (handledNewsState == null) {
            handledNewsState = viewModel.trafficNewsLiveData.value
            viewModel.loadNewsData(query)
        }
    }

    private fun initRecyclerView() {
        trafficNewsAdapter = TrafficNewsAdapter(items, config?.defaultImageUrl).apply {
            trafficItemClickHandler = { item: SelectItem, options: ActivityOptions ->
                openNewDetailScreen(item, options)
            }
        }
        with(binding.recyclerView) {
            addItemDecoration(TileItemDecoration())
            adapter = trafficNewsAdapter
        }
    }

    internal fun openNewDetailScreen(
        newsItem: SelectItem,
        activityOptions: ActivityOptions
    ) {
        viewModelMain.trackEvent(
            "Verkehrsnachrichten: Details",
            eventType = EventType.SCREEN_VIEW
        )
        // The detail activity gets only the widget id in its intent, so the selected item's model
        // is handed over through OneDetailService before the activity starts.
        OneDetailService.setDetailModel(newsItem.getDetailModel(config?.defaultImageUrl))
        startActivity(
            PublicTransportDetailActivity.intent(requireContext(), args.widgetId),
            activityOptions.toBundle()
        )
    }

    private fun initScrollingListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list can't scroll further down
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    // Set before the request so that repeated scroll-state callbacks at the bottom
                    // don't ask for the same page twice. A response or an error clears it.
                    isLoading = true
                    page++
                    query.query = getString(
                        R.string.one_widget_public_transport_news_query,
                        args.widgetId.toString(),
                        getString(R.string.news_query_content_type),
                        page.toString()
                    )
                    query.queryParams = listOf(args.widgetId.toString(), page.toString()).joinToString(",")
                    viewModel.loadNewsData(query)
                }
            }
        })
    }


    private fun handleError(state: PublicTransportState<*>) {
        // Empty states and any unlisted states leave the screen as it is.
        when (state) {
            is PublicTransportState.Error -> showErrorView()
            is PublicTransportState.Empty -> {}
            is PublicTransportState.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is PublicTransportState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> {}
        }
        if (isLoading) {
            isLoading = false
            page--
        }
    }

    private fun showErrorView() {
        // Only replaces the list when nothing is shown yet, so a failed later page keeps the rows
        // already loaded.
        if (shouldShowErrorView()) {
            binding.errorMessageTextView.visible()
            binding.recyclerView.gone()
        }
    }

    private fun hideErrorView() {
        binding.errorMessageTextView.gone()
        binding.recyclerView.visible()
    }

    /**
     * True only before any rows are shown and while still on page 1. Once the scroll listener has
     * moved page to 2, it returns false even if the adapter is empty.
     */
    private fun shouldShowErrorView(): Boolean = trafficNewsAdapter.itemCount == 0 && page == 1

    private fun onNewsDataResponse(
        oneNewsItems: List<SelectItem>
    ) {
        // Any success hides an earlier error view, so a later successful load shows the list
        // again.
        hideErrorView()

        // Only items whose subContentType equals "Nachrichten" are kept. If a page has none,
        // nothing is added, but loading is still re-enabled below.
        val filteredList = oneNewsItems.filter {
            it.subContentType == "Nachrichten"
        }
        items.addAll(filteredList)
        // Rebinds the whole list, not just the appended range.
        trafficNewsAdapter.notifyDataSetChanged()

        isLoading = false
    }
}
