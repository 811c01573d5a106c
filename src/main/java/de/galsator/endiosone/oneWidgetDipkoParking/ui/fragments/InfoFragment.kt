/*
 * Shows parking tariff details for the area passed in the navigation arguments. onViewCreated
 * fills the title and header from the area and its zone, then inflates one zone section and one
 * row per business day into their containers. Row labels come from config values held by the
 * activity-scoped MainViewModel, and the numbers come from the zone model, formatted through
 * string resources. One divider color, computed once per fragment, is applied to the page divider
 * and to every inflated row. Error codes from the same view model are collected once the layout is
 * filled.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentInfoBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingItemInfoBusinessDayBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingItemInfoSectionBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.BusinessDay
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.RateUnitTypeModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.Zone
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class InfoFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_info) {

    private val args: InfoFragmentArgs by navArgs()

    private val mainViewModel: MainViewModel by activityViewModel()

    private val binding by viewBinding(OneWidgetDipkoParkingFragmentInfoBinding::bind)

    /**
     * Computed once when the fragment instance is created and reused by the page divider, the zone
     * section and every business-day row, so all dividers match.
     */
    private val dividerColor = ColorUtils.getDividerColor(backgroundIsDark())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            title.text = args.area.name
            // A zone-less area leaves the header empty and, below, adds no section or day rows.
            header.text = args.area.zone?.name

            // When the view model has no config values yet, the safe call passes null and the
            // bottom text is left empty.
            oneWidgetDipkoParkingInfoBottom.text = configValues?.tarifInfoBottomText

            val isDarkMode = backgroundIsDark()
            ColorUtils.setDimmedBackground(
                backgroundIsDark = isDarkMode,
                drawable = oneWidgetDipkoParkingInfoBackground.background,
                backgroundColor = styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
            )

            // Clears any children the containers already hold, so each ends up with only the rows
            // built below.
            zoneContainer.removeAllViews()
            daysContainer.removeAllViews()

            // Each business day gets its own row: for example, a zone with three business days
            // yields one zone section plus three day rows.
            args.area.zone?.let { zone ->
                zoneContainer.addView(toZoneView(zone))
                zone.businessDays.forEach { businessDay ->
                    daysContainer.addView(toBusinessDayView(businessDay))
                }
            }

            divider.setBackgroundColor(dividerColor)
        }

        // Called after the layout is filled, so error handling starts only once the page content
        // is in place.
        collectErrorCodeFlow(mainViewModel.errorCodeFlow)
    }

    /**
     * Inflated with no parent and without attaching, because the returned root is added to
     * zoneContainer by the caller.
     */
    private fun toZoneView(zone: Zone): View = OneWidgetDipkoParkingItemInfoSectionBinding.inflate(
        LayoutInflater.from(requireContext()),
        null,
        false
    ).apply {
        itemInfoSectionDivider.setBackgroundColor(dividerColor)

        // Without config values the labels keep their layout defaults, while the data fields below
        // are still filled from the zone.
        configValues?.let {
            itemInfoSectionMainTitle.text = it.tarifInfoPrice
            itemInfoSectionMaxPrice.text = it.tarifInfoPriceMaxBilling
            itemInfoSectionMinParkTime.text = it.tarifInfoPriceMinParkTime
            itemInfoSectionMaxParkTime.text = it.tarifInfoPriceMaxParkTime
            itemInfoSectionFreeParkDuration.text = it.freeParkingDuration
            itemInfoSectionMaxParkDays.text = it.maximumParkingDays
        }

        // Each zone number is formatted into a string resource: the price template for the maximum
        // price, the minutes template for the three durations and the days template for the day
        // limit.
        itemInfoSectionMaxPriceData.text = getString(
            R.string.one_widget_dipko_parking_price,
            zone.maximumPrice
        )

        itemInfoSectionMinParkTimeData.text = getString(
            R.string.one_widget_dipko_parking_minutes,
            zone.minimumParkingDurationMinutes
        )

        itemInfoSectionMaxParkTimeData.text = getString(
            R.string.one_widget_dipko_parking_minutes,
            zone.maximumParkingDurationMinutes
        )

        itemInfoSectionFreeParkDurationData.text = getString(
            R.string.one_widget_dipko_parking_minutes,
            zone.freeParkingDuration
        )

        itemInfoSectionMaxParkDaysData.text = getString(
            R.string.one_widget_dipko_parking_days,
            zone.maximumParkingDays
        )
    }.root

    /**
     * Built like the zone section and added to daysContainer once per business day, in the order
     * the zone lists them.
     */
    private fun toBusinessDayView(businessDay: BusinessDay): View =
        OneWidgetDipkoParkingItemInfoBusinessDayBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        ).apply {
            itemInfoBusinessDayDivider.setBackgroundColor(dividerColor)
            itemInfoBusinessDayStartTimeData.text = businessDay.openingTime
            itemInfoBusinessDayEndTimeData.text = businessDay.closingTime
            itemInfoBusinessDayWorkdayData.text = getString(businessDay.weekday.stringRes)

            itemInfoBusinessDayPriceData.text = getString(
                R.string.one_widget_dipko_parking_price,
                businessDay.rate
            )

            configValues?.let {
                itemInfoBusinessDayMainTitle.text = it.tarifInfoZone
                itemInfoBusinessDayWorkday.text = it.tarifInfoZoneWorkDay
                itemInfoBusinessDayStartTime.text = it.tarifInfoZoneStartTime
                itemInfoBusinessDayEndTime.text = it.tarifInfoZoneEndTime
                itemInfoBusinessDayPrice.text = it.tarifInfoZonePrice
                itemInfoBusinessDayInterval.text = it.tarifInfoZoneInterval

                // The interval label depends on the rate unit type; UNKNOWN maps to the
                // empty-string resource. Because this sits inside the config block, the interval
                // stays unset when config values are null.
                itemInfoBusinessDayIntervalData.text = when (businessDay.rateUnitTypeModel) {
                    RateUnitTypeModel.PER_HOUR -> it.tarifInfoPriceIntervalHour
                    RateUnitTypeModel.PER_MINUTE -> it.tarifInfoPriceIntervalMinute
                    RateUnitTypeModel.PER_DAY -> it.tarifInfoPriceIntervalDay
                    RateUnitTypeModel.UNKNOWN -> getString(R.string.one_widget_dipko_parking_empty_string)
                }
            }
        }.root

    /**
     * Read from the view model on every access, so each row sees whatever config values the view
     * model holds at that moment.
     */
    private val configValues: DipkoParkingConfigValues?
        get() = mainViewModel.configValues
}
