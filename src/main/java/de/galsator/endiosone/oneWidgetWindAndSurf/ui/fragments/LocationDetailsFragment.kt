/*
 * Shows weather and tide details for the region held by the activity-scoped view model:
 * temperatures, a weather icon, a wind arrow, a wind speed or wave height readout, a line chart
 * and a row of tide times. On view creation it resets the view model, observes the tide and
 * weather states and then starts both loads. The two tab rows set the mutable fields
 * currentTimeSlot and chartParameterType and request a fresh weather load. Each weather result is
 * drawn using whatever those fields hold when it arrives. listTides keeps the last successful tide
 * data so a day tab can pick its tides without reloading.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.chart.OneChartDataSet
import de.galsator.endiosone.foundation.views.chart.OneChartEntry
import de.galsator.endiosone.foundation.views.utils.applyBackgroundColor
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWindAndSurf.R
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.DateValue
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.ParameterType
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TideResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TimeSlot
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.WeatherResponse
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.FragmentLocationDetailsBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.ItemTideBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.TideModel
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.viewmodel.WindAndSurfMainViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LocationDetailsFragment : Fragment(R.layout.fragment_location_details) {
    companion object {
        const val ANIMATION_DURATION = 1_000
    }

    private val common: Colors.Common by inject()
    /**
     * Both colors are read once while the fragment is constructed, so the injected Colors.Common
     * must already be resolvable at that point.
     */
    private val primaryColor = common.primary
    private val secondaryColor = common.secondary
    private val styles: OneStyles by inject()
    private val viewModelWindAndSurf: WindAndSurfMainViewModel by activityViewModel()
    /**
     * Formats tide times with the device locale; chart axis labels use their own formatter in
     * toDateString.
     */
    private val dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var currentTimeSlot: TimeSlot = TimeSlot.Today
    private var chartParameterType: ParameterType = ParameterType.WindSpeed
    private val binding: FragmentLocationDetailsBinding by viewBinding(FragmentLocationDetailsBinding::bind)
    /**
     * Assigned only on a successful tide state; the day tab listener reads it only once tide data
     * has arrived.
     */
    private lateinit var listTides: List<TideResponse>
    private var currentChartData: List<DateValue>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
            viewModelWindAndSurf.currentRegion.resourceName())

        styles.view.groupBackgroundStyle.attributes.colorsBackground?.let {
            view.applyBackgroundColor(it.gradient)
        }

        viewModelWindAndSurf.resetState()

        viewModelWindAndSurf.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> {
                    listTides = it.data
                    // The first tide row comes from findCurrentTideList, while day tab changes use
                    // findDayTideList with the tab position instead.
                    updateTides(viewModelWindAndSurf.findCurrentTideList(it.data))
                }
                else -> handleNonSuccessState(it) {}
            }
        }

        viewModelWindAndSurf.weatherState.observe(viewLifecycleOwner) {
            // Hidden on every weather emission, including failures, so the spinner never stays up
            // after the first result.
            binding.progressView.gone()
            when (it) {
                is StatefulViewModel.State.Success -> updateData(it.data)
                else -> handleNonSuccessState(it) {}
            }
        }

        // The spinner is shown only for this initial load; reloads triggered by the tabs run
        // without it.
        binding.progressView.visible()
        viewModelWindAndSurf.loadTideData()
        viewModelWindAndSurf.loadWeatherData()

        setupTheme()

        binding.timePicker.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position 0 means Today. The same position index is then passed to
                // findDayTideList, so both mappings must agree.
                val selectedSlot = when(tab?.position) {
                    1 -> TimeSlot.Tomorrow
                    2 -> TimeSlot.DayAfterTomorrow
                    else -> TimeSlot.Today
                }

                // Reselecting the current day, or a null tab, changes nothing. Weather is reloaded
                // rather than redrawn because updateData runs only when the observed state emits,
                // and it reads currentTimeSlot at that time.
                if(currentTimeSlot != selectedSlot && tab != null){
                    currentTimeSlot = selectedSlot
                    viewModelWindAndSurf.loadWeatherData()
                    if (this@LocationDetailsFragment::listTides.isInitialized) {
                        updateTides(viewModelWindAndSurf.findDayTideList(listTides, tab.position))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.chartPicker.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 selects wave height; any other position, or a null tab, selects wind
                // speed.
                val newType = if (tab?.position == 1) ParameterType.WaveHeight else ParameterType.WindSpeed
                if (chartParameterType != newType) {
                    chartParameterType = newType
                    viewModelWindAndSurf.loadWeatherData()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupTheme() {
        binding.chartPicker.setSelectedTabIndicatorColor(primaryColor)
        binding.timePicker.setSelectedTabIndicatorColor(primaryColor)
        binding.windArrow.setColorFilter(secondaryColor)
    }

    private fun updateData(weatherResponse: WeatherResponse) {
        binding.airTemp.text =
            getString(R.string.temperature_celsius, weatherResponse.getAirTemperature(currentTimeSlot))
        binding.waterTemp.text =
            getString(R.string.temperature_celsius, weatherResponse.getWaterTemperature(currentTimeSlot))
        // Rotation is an absolute angle, animated over ANIMATION_DURATION milliseconds from
        // wherever the arrow currently points.
        binding.windArrow.animate()
            .rotation(weatherResponse.getWindDirection(currentTimeSlot))
            .setDuration(ANIMATION_DURATION.toLong())
            .start()

        setWeatherIcon(weatherResponse.getWeatherIcon(currentTimeSlot))

        // A null chart data list leaves the previously drawn chart in place.
        setupChart(weatherResponse.getChartData(chartParameterType, currentTimeSlot))

        // The compass readout follows the chart type, so the value and its unit switch together.
        if (chartParameterType == ParameterType.WaveHeight) {
            binding.compassValue.text = weatherResponse.getWaveHeight(currentTimeSlot)
            binding.compassUnit.setText(R.string.wave_height_unit)
        } else {
            binding.compassValue.text = weatherResponse.getWindSpeed(currentTimeSlot)
            binding.compassUnit.setText(R.string.wind_speed_unit)
        }
    }

    private fun setupChart(chartData: List<DateValue>?) {
        chartData?.let {
            setDataToLineChart(it)
        }
    }

    private fun updateTides(tides: List<TideModel>) {
        // Clearing first keeps repeated updates from stacking tide rows.
        binding.locationTideContainer.removeAllViews()
        for (tide in tides) {
            val tideItem = createTideItem(tide.time, tide.isHighTide())
            binding.locationTideContainer.addView(tideItem)
        }
    }

    private fun createTideItem(date: Date, highTide: Boolean): View {
        // Inflated with no parent and not attached; addView in updateTides attaches the root with
        // the container's default layout params.
        val tideItem = ItemTideBinding.inflate(LayoutInflater.from(context), null, false)
        tideItem.time.text = dateFormatter.format(date)
        tideItem.time.setTextColor(Color.WHITE)
        tideItem.icon.setImageResource(if (highTide) R.drawable.ic_high_tide else R.drawable.ic_low_tide)
        return tideItem.root
    }

    private fun setWeatherIcon(icon: Int) {
        // Each code n and n + 100 share a drawable. Unlisted codes fall back to the cloudy icon,
        // for example 10 or 13.
        val iconResourceId = when (icon) {
            1, 101 -> R.drawable.ic_sunny
            2, 3, 102, 103 -> R.drawable.ic_mostlysunny
            4, 104 -> R.drawable.ic_cloudy
            5, 8, 105, 108 -> R.drawable.ic_rain
            6, 7, 9, 106, 107, 109 -> R.drawable.ic_snow
            14, 114 -> R.drawable.ic_tstorms
            11, 12, 111, 112 -> R.drawable.ic_fog
            else -> R.drawable.ic_cloudy
        }
        // Places the icon at the start of the air temperature text and removes any other compound
        // drawables.
        binding.airTemp.setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0, 0, 0)
    }

    private fun setDataToLineChart(chartData: List<DateValue>) {
        currentChartData = chartData
        // Entries whose date does not parse are dropped rather than failing the whole chart. The
        // quoted Z is matched as a literal, so the parser's time zone is set to UTC.
        val entries = chartData.mapNotNull { dateValue ->
            val date = try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(dateValue.date)
            } catch (e: ParseException) {
                null
            }
            // The x value is epoch milliseconds from Date.time, and it comes back as the Double
            // timestamp given to the bottom formatter.
            date?.let { OneChartEntry(dateValue.value, it.time.toDouble()) }
        }
        // The chart label uses the same unit strings as the compass readout in updateData.
        val valueLabel = if (chartParameterType == ParameterType.WaveHeight) 
            getString(R.string.wave_height_unit) else getString(R.string.wind_speed_unit)

        binding.chartView.dataSet =
            OneChartDataSet().apply {
                bottomFormatter = { timestamp -> timestamp.toDateString() }
                this.entries = entries
                this.valueLabel = valueLabel
            }
    }

    /**
     * DateFormat.format accepts a Number and treats it as epoch milliseconds, so any fraction is
     * truncated. Axis labels are always 24-hour HH:mm regardless of the device locale.
     */
    private fun Double.toDateString(): String = SimpleDateFormat("HH:mm", Locale.GERMAN).format(this)
}
