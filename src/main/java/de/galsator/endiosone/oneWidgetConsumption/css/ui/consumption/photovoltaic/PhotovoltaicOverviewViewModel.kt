/*
 * Builds the content of a photovoltaic info screen once, when the view model is created, from the
 * meter and contract currently selected in the shared session. Each OBIS entry of the meter
 * becomes an icon row: the label is the header, and this year's consumption plus the contract's
 * reading unit is the subheader. A final row holds the latest reading date. The list is published
 * as a single Success state, and a screen-view event is then tracked. Nothing recomputes the list
 * later, so changes to the session after construction are not shown.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.photovoltaic

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoListViewStateModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.OneInfoPlaceholderTopState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.OneItemInfoModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.mapToOneItemInfoModel

internal class PhotovoltaicOverviewViewModel(
    private val app: Application,
    private val sessionViewModel: SessionViewModel?,
) : StatefulViewModel<InfoListViewStateModel>(app) {

    init {
        // The state is set only here and is always Success. The visible rows live in
        // placeholderTopSection while topSection stays a default OneInfoViewState. The yearly rows
        // come first and the date row is always last.
        localState.value = State.Success(
            InfoListViewStateModel(
                oneInfoViewState = OneInfoViewState(),
                placeholderTop = OneInfoPlaceholderTopState(
                    itemsListState = getYearConsumptionStateList() + getLatestReadingDate()
                )
            )
        )

        // This runs after the state is set. With a null session, no event is tracked and the
        // screen still gets its list.
        sessionViewModel?.trackEvent(
            "Photovoltaik",
            eventType = EventType.SCREEN_VIEW
        )
    }

    private fun getYearConsumptionStateList(): List<OneItemInfoModel> {
        // A null session, meter or obisDataList makes the final orEmpty return an empty list, so
        // the screen then shows only the date row.
        return sessionViewModel?.selectedMeter?.obisDataList?.map { obisData ->

                val label = obisData.obisLabel.orEmpty()
                // consumption of the current year followed by the reading unit of the selected contract
                val value = (obisData.currentYear?.consumption.orEmpty()) +
                    " " +
                    sessionViewModel.selectedContract?.getReadingUnit().orEmpty()
                val drawable = ResourcesCompat.getDrawable(
                    app.resources,
                    R.drawable.ic_photovoltaic,
                    null
                )

                // The separator space is always added, so consumption "1234" with unit "kWh" gives
                // "1234 kWh", and missing values on both sides leave a single space.
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = label,
                        subHeader = value
                    ).apply {
                        // This is set through apply after construction, as in
                        // getLatestReadingDate, so the yearly rows and the date row share the same
                        // header setting.
                        colorHeaderForAppBackground = false
                    },
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = drawable,
                        tintIconBackground = true
                    )
                )
            }
            ?.map { item ->
                item.mapToOneItemInfoModel(true)
            }.orEmpty()
    }

    /**
     * Both the title resource and the formatted date fall back to empty strings, so this row is
     * built even without a session. It is mapped with the same flag true as the yearly rows.
     */
    private fun getLatestReadingDate() = OneItemInfoRowViewState(
        headerState = OneHeaderViewState(
            header = getString(R.string.consumption_css_photovoltaic_date_title_row_item).orEmpty(),
            subHeader = sessionViewModel?.selectedMeter?.getLatestReadingDateFormatted().orEmpty()
        ).apply {
            colorHeaderForAppBackground = false
        },
        iconViewState = OneItemInfoIconViewState(
            iconDrawable = ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.ic_photovoltaic,
                null
            ),
            tintIconBackground = true
        )
    ).mapToOneItemInfoModel(true)
}
