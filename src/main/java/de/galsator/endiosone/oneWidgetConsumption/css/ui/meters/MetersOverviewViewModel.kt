/*
 * Backs the meter selection screen for the session's selected contract. It lists each meter,
 * decides per meter type which screen comes next, and sends that choice as a navigation event.
 * Screen texts and nav bar titles come from the session's config values, with an empty string or
 * false when a value is missing. Because the init block may navigate at once, the view state and
 * all fields must be set up before it runs.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssMeter
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionOverviewScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model.getTypeDrawableId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.MetersOverviewScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.MetersOverviewViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.NoDataScreenConfigsValues
import kotlinx.coroutines.launch

class MetersOverviewViewModel(
    private val app: Application,
    private var sessionViewModel: SessionViewModel? = null,
) : StatefulViewModel<Nothing>(app) {

    /**
     * Lazy, so the session's config values are read once, on first use by any of the getters
     * below.
     */
    private val cssConfigValues by lazy { sessionViewModel?.cssConfigValues }
    private val contract = sessionViewModel?.selectedContract

    private val consumptionScreenConfig: ConsumptionScreenConfig?
        get() = cssConfigValues?.consumptionScreenConfig

    private val consumptionOverViewScreenConfig: ConsumptionOverviewScreenConfig?
        get() = cssConfigValues?.consumptionOverviewScreenConfig

    private val metersOverviewScreenConfigs: MetersOverviewScreenConfigsValues?
        get() = cssConfigValues?.metersOverviewScreenConfigsValues

    private val noDataScreenConfigsValues: NoDataScreenConfigsValues?
        get() = cssConfigValues?.noDataScreenConfigsValues

    /**
     * Built once at construction. Each list item is titled by its 1-based position (index 0 gives
     * meter_number with 1) and uses the contract's drawable. Meters of unknown type are shown but
     * not clickable.
     */
    val viewState = MetersOverviewViewState(
        headline = metersOverviewScreenConfigs?.headline ?: "",
        description = metersOverviewScreenConfigs?.description ?: "",
        mock = sessionViewModel?.cssConfigValues?.mock ?: false,
        showContextSwitch = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.showContextSwitch
            ?: false,
        contextSelectionTitle = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.contextSelectionTitle
            ?: "",
        contextSwitchLabel = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.labelContextSwitch
            ?: "",
        infoItems = contract?.meters?.mapIndexed { index, meter ->
            InfoItem(
                iconRes = contract.getTypeDrawableId(),
                headline = app.getString(R.string.meter_number, index + 1),
                subHeadline = meter.meterNumber ?: "",
                isEnabled = !meter.isUnknownType(),
            )
        } ?: emptyList(),
    )

    /**
     * Runs after viewState is set, because Kotlin runs initializers in declaration order. The list
     * is therefore complete when navigation fires.
     */
    init {
        // A single meter skips the selection screen and opens it directly.
        if (isSingleMeter()) {
            onListItemClickListener(0)
        } else {
            sessionViewModel?.trackEvent("Auswahl: Zähler", eventType = EventType.SCREEN_VIEW)
        }
    }

    /**
     * False when there is no session, no contract or no meter list, since null never equals 1.
     */
    private fun isSingleMeter() = sessionViewModel?.selectedContract?.meters?.size == 1

    /**
     * A position outside the list yields no meter, so nothing is sent and selectedMeterId keeps
     * its old value.
     */
    fun onListItemClickListener(position: Int) {
        val meter = sessionViewModel?.selectedContract?.meters?.getOrNull(position)
        val navDirections = sessionViewModel?.selectedContract?.let {
            // Used by the unknown-type and default branches; the photovoltaic branch picks its own
            // nav bar title.
            val navBar = consumptionOverViewScreenConfig?.navBar ?: ""
            meter?.let {
                // Stored before navigating so the destination screen can look up which meter was
                // chosen.
                this.sessionViewModel?.selectedMeterId = meter.id

                when {
                    // Checked before the unknown-type test, so photovoltaic meters always take
                    // this path.
                    meter.isPhotovoltaicType() -> getPhotovoltaicNavDirection(meter)

                    meter.isUnknownType() -> MetersOverviewFragmentDirections.navToNoDataFragment(
                        navBar,
                        isSingleMeter()
                    )

                    else -> MetersOverviewFragmentDirections.navToConsumptionOverviewFragment(
                        navBar,
                        isSingleMeter()
                    )
                }
            }
        }
        navDirections?.let {
            // The channel send suspends, so it runs in viewModelScope and is dropped if the scope
            // is cancelled.
            viewModelScope.launch {
                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        navDirection = it
                    )
                )
            }
        }
    }

    /**
     * Photovoltaic meters with showConsumption go to the photovoltaic screen titled by compareNav.
     * All others go to the no-data screen, titled here by the no-data config rather than the
     * overview nav bar.
     */
    private fun getPhotovoltaicNavDirection(meter: ConsumptionCssMeter): NavDirections {
        return if (meter.getShowConsumption()) {
            val navBar = consumptionScreenConfig?.compareNav ?: ""
            MetersOverviewFragmentDirections.navToPhotovoltaicFragment(
                navBar,
                isSingleMeter()
            )
        } else {
            val navBar = noDataScreenConfigsValues?.navBar ?: ""
            MetersOverviewFragmentDirections.navToNoDataFragment(
                navBar,
                isSingleMeter()
            )
        }
    }

}
