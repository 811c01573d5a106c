/*
 * Builds the meter selection screen from the selected contract and records which meter the user
 * picks. setState turns the screen config texts into the header and each meter into a numbered
 * row, then logs a screen view. A row click stores that meter's id in the shared SelectionProvider
 * before navigating to the graph explanation, so later screens read the choice from there. The
 * config is read once, lazily, from the tile data for this widget.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meters

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.MetersOverviewScreenConfigsValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.InfoListViewStateModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.OneInfoPlaceholderTopState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.mapToOneItemInfoModel

class MetersOverviewViewModel(
  private val app: Application,
  tileDataContainer: TileDataContainer,
  widgetId: Long,
  selectionProvider: SelectionProvider,
  private val analyticsHelper: AnalyticsHelper
) : InfoListViewModel(app, selectionProvider) {

  /**
   * Null when no tile data exists for the widget, which leaves the headline and description empty.
   */
  private val metersOverviewScreenConfigs: MetersOverviewScreenConfigsValues? by lazy {
    tileDataContainer.findTileData(widgetId)?.let {
      EpcConfigValues(it).metersOverviewScreenConfigsValues
    }
  }

  override fun setState() {
    val selectedContract = selectionProvider.selectedContract
    // Rows follow the order of contract.meters and are numbered from one, so the first meter gets
    // number 1. Every row uses the contract's icon.
    localState.value = StatefulViewModel.State.Success(
      InfoListViewStateModel(
        oneInfoViewState = OneInfoViewState(
          headerState = OneHeaderViewState(
            header = metersOverviewScreenConfigs?.headline ?: "",
            subHeader = metersOverviewScreenConfigs?.description ?: ""
          )
        ),
        placeholderTop = selectedContract?.let { contract ->
          contract.meters?.mapIndexed { index, meter ->
            val rowState = OneItemInfoRowViewState(
              headerState = OneHeaderViewState(
                header = app.getString(R.string.epc_meter_number, index + 1),
                subHeader = meter.meterNumber ?: ""
              ),
              iconViewState = OneItemInfoIconViewState(
                iconDrawable = contract.iconDrawable
              )
            )
            // Passes whether the meter has a known type on to the row model built by
            // mapToOneItemInfoModel.
            rowState.mapToOneItemInfoModel(!meter.isUnknownType)
          }
        }.let {
          // A missing contract or meter list gives an empty list rather than null.
          OneInfoPlaceholderTopState(it ?: mutableListOf())
        }
      )
    )
    analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Auswahl: Zähler")
  }

  override fun onListItemClickListener(index: Int) {
    // A missing contract or an out-of-range index sets the event to null, so no navigation fires
    // and the selected meter id stays unchanged.
    localViewEvents.value = selectionProvider.selectedContract?.meters?.getOrNull(index)?.let { meter ->
      selectionProvider.selectedMeterId = meter.id
      MetersOverviewFragmentDirections.toGraphExplanation()
    }?.let { StatefulViewModel.ViewEvent.NavigateTo(it) }
  }

  companion object {

    /**
     * The fragment resolves this view model by this name.
     */
    const val koinNamedQualifierValue = "MetersOverviewViewModel"
  }
}
