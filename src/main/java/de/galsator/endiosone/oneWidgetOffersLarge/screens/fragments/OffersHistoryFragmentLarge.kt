/*
 * Shows the signed-in user's redeemed offers as a list and opens an offer's detail screen when one
 * is tapped. When the view is created, the adapter and the LiveData observers are wired first. The
 * title is then set from the widget's saved config, and only after that does the history fetch
 * start, chosen by the session status. A tap asks the shared offers view model to load the full
 * offer by id. The loaded offer arrives on singleOfferLiveData and starts the detail activity,
 * while failures arrive on errorLiveData and are shown as error views.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetOffers.models.OffersState
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersBaseFragment
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.OneWidgetOffersHistoryListAdapterLarge
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersHistoryFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.models.history.HistoryItem
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.OffersDetailActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import org.koin.android.ext.android.inject

class OffersHistoryFragmentLarge : OffersBaseFragment(R.layout.one_widget_offers_history_fragment_large) {

  private val usersViewModel by inject<OneWidgetOffersUsersViewModel>()
  private val tileDataContainer by inject<TileDataContainer>()
  private val binding by viewBinding(OneWidgetOffersHistoryFragmentLargeBinding::bind)
  /**
   * Resolved on first use, which is setUpViews. If no tile data is saved for widgetId,
   * requireNotNull throws IllegalArgumentException with this message.
   */
  private val tileConfigValues by lazy {
    OffersConfigValuesLarge(
      requireNotNull(tileDataContainer.findTileData(widgetId)) {
        "OffersConfigValues are not saved."
      }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpListeners()
    setUpViews()

    // The main user fetches their own history and a dependent user passes their code. Any other
    // status fetches nothing, so the list stays empty.
    when (UserSessionHandler.getUserSessionStatus()) {
      UserSessionStatus.LOGGED_IN_MAIN -> usersViewModel.fetchUserHistory()
      UserSessionStatus.LOGGED_IN_DEPENDENT -> usersViewModel.fetchUserHistory(UserSessionHandler.dependentUserCode)
      else -> {}
    }
  }

  private fun setUpViews() {
    activity?.apply {
      setTitle(tileConfigValues.optionsConfigValues.redeemedCouponsTitle)
    }
  }

  private fun setUpListeners() {

    // Each tapped row is handed to onHistoryItemClick through this function reference.
    val pagedListAdapter = OneWidgetOffersHistoryListAdapterLarge(::onHistoryItemClick)
    binding.historyItemsRecyclerView.apply {
      adapter = pagedListAdapter
      layoutManager = LinearLayoutManager(context)
    }

    // Every emitted list replaces the adapter's items. The observer is bound to the view
    // lifecycle, so it stops when the view is destroyed.
    usersViewModel.getHistoryItemsList().observe(viewLifecycleOwner) {
      pagedListAdapter.setHistoryItems(it)
    }

    // Results of loadSingleOffer come back here: a loaded offer opens the detail screen, and an
    // error state is mapped to an error view.
    viewModel.run {
      singleOfferLiveData.observe(viewLifecycleOwner) { it?.let(::onOfferReady) }
      errorLiveData.observe(viewLifecycleOwner, ::handleError)
    }
  }

  private fun onHistoryItemClick(historyItem: HistoryItem) {
    viewModel.loadSingleOffer(requireContext(), historyItem.offerId)
  }

  @VisibleForTesting
  internal fun onOfferReady(offer: OfferItem) {
    openDetail(offer)
  }

  @VisibleForTesting
  internal fun handleError(state: OffersState<*>) {
    // Empty is treated the same as Error, and any other state is ignored.
    when (state) {
      is OffersState.Error -> showError()
      is OffersState.Empty -> showError()
      is OffersState.NetworkError -> showNetworkError()
      is OffersState.NoConnectionError -> showNoConnection()
      else -> {}
    }
  }

  private fun openDetail(offerItem: OfferItem) {
    startActivity(OffersDetailActivityLarge.intent(context, widgetId, offerItem))
  }
}
