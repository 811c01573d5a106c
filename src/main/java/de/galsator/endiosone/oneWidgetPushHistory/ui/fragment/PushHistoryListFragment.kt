/*
 * Shows the push message history from a view model shared with the activity and sends taps on a
 * message to a widget deeplink or a web URL. onViewCreated sets up the adapter and
 * pull-to-refresh, then observes the view model's state. Each state turns the refresh spinner on
 * or off and either hands messages to the adapter or shows the empty view with an error message.
 * Whether the empty view appears depends on the adapter's current item count, so a failed refresh
 * leaves a list that is already shown on screen. Taps go through the deeplink service with this
 * widget as the source, and navigation failures are only logged.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Destination
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.Source
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPushHistory.R
import de.galsator.endiosone.oneWidgetPushHistory.databinding.FragmentPushHistoryBinding
import de.galsator.endiosone.oneWidgetPushHistory.ui.adapter.PushHistoryListAdapter
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewState.PushMessageViewState
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewmodel.PushHistoryViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

private const val ANALYTICS_CONTEXT_NAME_WEBVIEW = "Webview"
private const val PUSH_HISTORY_LIST_SCREEN_NAME = "Push-Historie"

/**
 * The fragment that displays the list of push history in the view.
 */
internal class PushHistoryListFragment : Fragment(R.layout.fragment_push_history) {

    /**
     * Scoped to the activity, so this fragment shares one view model instance and its state with
     * the rest of that activity.
     */
    private val viewModel by activityViewModel<PushHistoryViewModel>()
    private val logger = UtilsComponent.logger
    private val deeplinkService = DeeplinkComponent.deeplinkService
    private val logTag = PushHistoryListFragment::class.java.simpleName
    private val binding by viewBinding(FragmentPushHistoryBinding::bind)

    /**
     * Assigned in initViews, which must run before any state reaches handleSuccess.
     */
    private lateinit var saveSearchesAdapter: PushHistoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so the screen view is counted once per fragment instance, not each
        // time the view is rebuilt.
        viewModel.trackEvent(PUSH_HISTORY_LIST_SCREEN_NAME, eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initViews()
        // Runs after initViews because the observer may deliver the current state at once and
        // handleSuccess needs the adapter to be assigned.
        subscribeToVm()
    }

    private fun initViews() {
        saveSearchesAdapter = PushHistoryListAdapter().apply { listenerItemClick = listenerMessageClick }
        binding.fragmentPushHistoryRecyclerView.apply {
            addItemDecoration(TileItemDecoration())
            adapter = saveSearchesAdapter
        }
        binding.fragmentPushHistorySwipeRefresh.setOnRefreshListener {
            // Only asks for a reload; the spinner stops when the next state that is not Loading
            // arrives.
            viewModel.getNotifications()
        }
    }

    private fun subscribeToVm() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // Set for every state, so any result or error stops the spinner.
                fragmentPushHistorySwipeRefresh.isRefreshing = (state is PushHistoryViewModel.State.Loading)
                // Empty only shows a toast when the list has no items. Loading and any other state
                // change nothing beyond the spinner.
                when (state) {
                    is PushHistoryViewModel.State.Success -> handleSuccess(state.messages)
                    is PushHistoryViewModel.State.Empty -> if (shouldShowErrorView) showEmptyDataToast()
                    is PushHistoryViewModel.State.Error,
                    is PushHistoryViewModel.State.NetworkError,
                    is PushHistoryViewModel.State.NoConnection -> handleError(state!!)
                    else -> Unit
                }
            }
        }
    }

    private fun handleSuccess(result: List<PushMessageViewState>) {
        hideErrorView()
        saveSearchesAdapter.submitList(result)
        with(binding) {
            fragmentPushHistorySwipeRefresh.isRefreshing = false
            fragmentPushHistoryNoItems.gone()
            fragmentPushHistoryRecyclerView.visible()
        }
    }

    private fun handleError(state: PushHistoryViewModel.State) {
        // A plain Error only switches to the empty view; the other two errors also show their own
        // message.
        showErrorView()
        when (state) {
            is PushHistoryViewModel.State.NetworkError -> showNetworkError()
            is PushHistoryViewModel.State.NoConnection -> showNoConnection()
            else -> Unit
        }
    }

    private fun showErrorView() {
        // With five items already shown from an earlier success, a NoConnection state keeps the
        // list visible and only shows the no-connection message.
        if (shouldShowErrorView) {
            with(binding) {
                fragmentPushHistoryNoItems.visible()
                fragmentPushHistoryRecyclerView.gone()
            }
        }
    }

    private fun hideErrorView() {
        with(binding) {
            fragmentPushHistoryNoItems.gone()
            fragmentPushHistoryRecyclerView.visible()
        }
    }

    /**
     * A missing adapter gives null, which is not 0, so the result is false.
     */
    private val shouldShowErrorView: Boolean
        get() = binding.fragmentPushHistoryRecyclerView.adapter?.itemCount == 0

    /**
     * A widget deeplink wins over a web URL: handleWidgetDeeplink returns Unit, which is not null,
     * so the URL branch runs only when there is no widget deeplink.
     */
    private val listenerMessageClick = { message: PushMessageViewState ->
        message.linkWidgetDeeplink?.let { handleWidgetDeeplink(it) }
            ?: message.linkWebUrl?.let { handleWebUrl(it) }
            ?: logger.d(logTag, "No navigation, no widgetId or url is present.")
    }

    private fun handleWidgetDeeplink(link: PushMessageViewState.Link.WidgetDeeplink) {
        logger.d(logTag, "handleWidgetDeeplink: ${link.widgetId}")
        // A deeplink without a widgetId causes no navigation and is only logged.
        link.widgetId?.let { widgetId ->
            val source = Source.Widget(widgetId = viewModel.widgetId, widgetType = "one_widget_push_history")
            val destination = Destination.Widget(link.widgetId, null)

            // Success needs no handling; an error result is only logged and the user sees nothing.
            when (val navigatedResult = deeplinkService.navigateTo(NavigationParams(source, destination))) {
                is OneResult.Error -> logger.d(logTag, "No navigation, ${navigatedResult.message}")
                else -> Unit
            }
        } ?: logger.d(logTag, "No navigation, widgetId is null.")
    }

    private fun handleWebUrl(webUrl: PushMessageViewState.Link.WebUrl) {
        logger.d(logTag, "handleWebUrl: $webUrl")
        // Tracked before navigating, so the event is recorded even if navigation then fails.
        viewModel.trackEvent(ANALYTICS_CONTEXT_NAME_WEBVIEW, webUrl.url, EventType.SCREEN_VIEW)

        val source = Source.Widget(widgetId = viewModel.widgetId, widgetType = "one_widget_push_history")
        val destination = Destination.WebUrl(url = webUrl.url)

        when (val navigatedResult = deeplinkService.navigateTo(NavigationParams(source, destination))) {
            is OneResult.Error -> logger.d(logTag, "No navigation, ${navigatedResult.message}")
            else -> Unit
        }
    }
}
