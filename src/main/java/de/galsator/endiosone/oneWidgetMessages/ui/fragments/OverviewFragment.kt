/*
 * Shows a list of messages from the activity-scoped MainViewModel in a RecyclerView with
 * pull-to-refresh. On view creation it sets the activity title from the tile config, attaches the
 * adapter and item decoration, and observes the view model's states and view events. It loads data
 * only when the view model holds none yet. Success fills the list, some HTTP error codes become an
 * empty-state text or an ERP login prompt, and other non-success states go to a shared handler.
 * Progress events swap the progress bar and the list.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetMessages.R
import de.galsator.endiosone.oneWidgetMessages.databinding.FragmentMessagesOverviewBinding
import de.galsator.endiosone.oneWidgetMessages.ui.adapter.MessagesOverviewAdapter
import de.galsator.endiosone.oneWidgetMessages.ui.decorations.OverviewItemDecoration
import de.galsator.endiosone.oneWidgetMessages.ui.viewmodel.MainViewModel
import de.galsator.one.erpconnector.R as ErpR
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OverviewFragment : Fragment(R.layout.fragment_messages_overview)
{
	/**
	 * Scoped to the activity, so loaded data outlives this fragment's view and is shared with
	 * other fragments of the same activity.
	 */
	private val viewModel: MainViewModel by activityViewModel()
	private val binding by viewBinding(FragmentMessagesOverviewBinding::bind)

	// Resolved lazily from the global Koin root scope
	private val theme: OneTheme by GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
		lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneTheme>() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Uses an empty title when the config, its tile data or the title is null.
		requireActivity().title = viewModel.tileWidgetConfig?.tileData?.title ?: ""

		initViews()
	}

	private fun initViews()
	{
		val adapter = MessagesOverviewAdapter()

		binding.fragmentMessagesOverviewRecyclerView.adapter = adapter
		binding.fragmentMessagesOverviewRecyclerView.addItemDecoration(
			OverviewItemDecoration(requireContext(), theme)
		)

		// The spinner this starts is cleared by the state observer below, not here.
		binding.pullToRefresh.setOnRefreshListener {
			viewModel.loadData(requireContext().cacheDir)
		}

		// Every emitted state, including errors, ends the pull-to-refresh spinner first.
		viewModel.state().observe(viewLifecycleOwner) { state ->
			binding.pullToRefresh.isRefreshing = false

			when (state)
			{
				is StatefulViewModel.State.Success ->
				{
					binding.fragmentMessagesOverviewNoItemsText.gone()
					adapter.submitList(state.data)
				}

				is StatefulViewModel.State.NetworkError ->
					handleNetworkError(state.code)

				else ->
				{
					// Gives the shared handler a callback that shows the "no items" text.
					handleNonSuccessState(state)
					{
						setEmptyState(R.string.messages_no_items)
					}
				}
			}
		}

		viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
			if (viewEvent is StatefulViewModel.ViewEvent.Progress)
			{
				// Progress and list are mutually exclusive: while progress shows, the list is
				// gone, and the reverse.
				binding.fragmentMessagesOverviewProgressBar.visibility =
					if (viewEvent.showProgress) View.VISIBLE else View.GONE
				binding.fragmentMessagesOverviewRecyclerView.visibility =
					if (viewEvent.showProgress) View.GONE else View.VISIBLE
			}
		}

		// Skips the initial load when the activity-scoped view model already has data.
		if (!viewModel.hasData)
		{
			viewModel.loadData(requireContext().cacheDir)
		}
	}

	private fun handleNetworkError(code: Int)
	{
		// Any other code leaves the screen unchanged.
		when (code)
		{
			ERROR_CODE_NOT_IMPLEMENTED ->
				setEmptyState(ErpR.string.erp_connector_error_message_http_501)

			ERROR_CODE_USER_UNAUTHORIZED ->
				setEmptyState(ErpR.string.erp_connector_error_message_http_403)

			ERROR_CODE_USER_NOT_LOGGED_IN ->
			{
				// The login screen opens only while the fragment is attached to an activity, but
				// the toast is shown in every case.
				activity?.let {
					UserComponent.userService.showErpLogin(it)
				}
				Toast.makeText(
					requireContext(),
					ErpR.string.erp_connector_error_message_http_401,
					Toast.LENGTH_LONG
				).show()
			}
		}
	}

	private fun setEmptyState(@StringRes stringResource: Int)
	{
		// Swaps the list for the given message text.
		binding.fragmentMessagesOverviewNoItemsText.text = getString(stringResource)
		binding.fragmentMessagesOverviewNoItemsText.visible()
		binding.fragmentMessagesOverviewRecyclerView.gone()
	}

	companion object
	{
		private const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
		private const val ERROR_CODE_USER_UNAUTHORIZED = 403
		private const val ERROR_CODE_NOT_IMPLEMENTED = 501
	}
}
