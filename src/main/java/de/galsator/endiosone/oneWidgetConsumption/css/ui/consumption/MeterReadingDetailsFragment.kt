/*
 * Shows the details of one meter reading. The navigation argument carries a
 * MeterReadingHistoryModel, whose preformatted strings become five label, value and icon rows in a
 * RecyclerView. The header text comes from the activity-scoped SessionViewModel's screen config,
 * which is shared with other screens of the same activity.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssMeterReadingDetailsBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter.MeterReadingDetail
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter.MeterReadingDetailAdapter
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class MeterReadingDetailsFragment : Fragment(R.layout.fragment_consumption_css_meter_reading_details) {
    /**
     * Read only in onViewCreated, after the inflated layout view exists to bind against.
     */
    private val binding by viewBinding(FragmentConsumptionCssMeterReadingDetailsBinding::bind)

    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * A getter, so the config is looked up again on every access rather than cached. It is null
     * whenever the session has no config values yet.
     */
    private val screenConfig get() = sessionViewModel.cssConfigValues?.consumptionOverviewScreenConfig

    private val args: MeterReadingDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate rather than onViewCreated. Returning from the back stack recreates
        // only the view, so it does not log a second screen view.
        sessionViewModel.trackEvent("Ablesedetails", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty header when the config or its label is missing, instead of
        // keeping the layout's own text.
        binding.meterReadingDetailsHeader.text = screenConfig?.consumptionDetailsScreenLabel ?: ""
        binding.meterReadingDetailsSubHeader.text = args.meterReadingHistoryModel.dayNightLabel

        binding.meterReadingDetailsRecyclerView.adapter =
            MeterReadingDetailAdapter(getDetailList(args.meterReadingHistoryModel))
    }

    /**
     * The list order is the on-screen row order. The values are shown exactly as the model already
     * formatted them.
     */
    private fun getDetailList(detailList: MeterReadingHistoryModel) = listOf(
        MeterReadingDetail(
            titleResId = R.string.consumption_css_reading_date,
            value = detailList.readingDateStr,
            icon = R.drawable.ic_event_note
        ),
        MeterReadingDetail(
            titleResId = R.string.consumption_css_consumption_time_last_reading,
            value = detailList.consumptionDeltaFormedStr,
            icon = R.drawable.ic_photovoltaic
        ),
        MeterReadingDetail(
            titleResId = R.string.consumption_css_consumption_period,
            value = detailList.consumptionDeltaDateStr,
            icon = R.drawable.ic_event_note
        ),
        MeterReadingDetail(
            titleResId = R.string.consumption_css_average_daily_consumption,
            value = detailList.dailyAverageConsumptionFormedStr,
            icon = R.drawable.ic_equalizer
        ),
        MeterReadingDetail(
            titleResId = R.string.consumption_css_meter_reading,
            value = detailList.readingValueFormedStr,
            icon = R.drawable.ic_meter
        )
    )
}
