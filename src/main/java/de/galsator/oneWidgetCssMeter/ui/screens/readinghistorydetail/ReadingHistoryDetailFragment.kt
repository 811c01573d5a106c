/*
 * Shows the detail screen for one past meter reading, which arrives through the navigation
 * arguments. The headline and toolbar title come from the widget config held by the
 * activity-scoped shared view model, while the meter number, tariff, date, address and individual
 * readings come from the reading itself. Styles injected through Koin set label text colors and
 * the container background, and the readings go to a RecyclerView adapter. The host activity must
 * implement ToolbarTitleChangeListener, because onAttach stores it and onViewCreated calls it
 * without a check.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistorydetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmFragment
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistorydetail.adapter.ReadingHistoryReadingAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterReadingHistoryDetailBinding

class ReadingHistoryDetailFragment : Fragment(R.layout.fragment_css_meter_reading_history_detail) {

  private val binding by viewBinding(FragmentCssMeterReadingHistoryDetailBinding::bind)
  private val sharedViewModel: MainCssMeterViewModel by activityViewModel()
  private val args: ReadingHistoryDetailFragmentArgs by navArgs()
  private val styles: OneStyles by inject()

  // Whether the group background is dark; passed to the readings adapter
  private val isDark: Boolean by lazy {
    styles.view.groupBackgroundStyle.attributes.colorsBackground
        ?.let { it.solid.isDark() } ?: false
  }

  /**
   * Set only in onAttach, and only when the host context implements the listener; onViewCreated
   * reads it, so any other host fails at that point.
   */
  private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tracked in onCreate rather than onViewCreated, so the screen view is counted once per
    // fragment instance, not again when the view is rebuilt after a back-stack return.
    sharedViewModel.trackEvent(ANALYTICS_SCREEN_NAME, type = EventType.SCREEN_VIEW)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is ToolbarTitleChangeListener) {
      onToolbarTitleChangeListener = context
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Falls back to an empty string when the config or its history section is missing, so the
    // title is cleared rather than left from the previous screen.
    onToolbarTitleChangeListener.onToolbarTitleChanged(sharedViewModel.widgetConfigValues?.history?.historyNavbar ?: "")

    val reading = args.reading
    val headline = sharedViewModel.widgetConfigValues?.history?.historyHeadline
    binding.fragmentCssMeterReadingHistoryDetailTitle.text = headline
    binding.fragmentCssMeterReadingHistoryDetailMeterNumber.text = reading.meterNumber
    binding.fragmentCssMeterReadingHistoryDetailTariffName.text = reading.title
    // Reuses the confirmation screen's date format, so both screens show dates the same way.
    binding.fragmentCssMeterReadingHistoryDetailDate.text =
        ConfirmFragment.CONFIRM_DATE_FORMAT.format(reading.date)
    binding.fragmentCssMeterReadingHistoryDetailAddress.text = reading.address

    // Only these four views get the app-background text color; the title and meter number keep the
    // colors from the layout.
    listOf(
        binding.fragmentCssMeterReadingHistoryDetailMeterDescription,
        binding.fragmentCssMeterReadingHistoryDetailTariffName,
        binding.fragmentCssMeterReadingHistoryDetailDate,
        binding.fragmentCssMeterReadingHistoryDetailAddress,
    ).forEach { it.setTextColorForAppBackground() }

    styles.view.groupBackgroundStyle.applyTo(binding.fragmentCssMeterReadingHistoryDetailContainer)
    // isDark is computed on first access here and then cached for the rest of the fragment's life.
    binding.fragmentCssMeterReadingHistoryDetailRecyclerView.adapter =
        ReadingHistoryReadingAdapter(reading.readings, isDark)
  }

  private companion object {
    /**
     * Sent as the screen name with the SCREEN_VIEW event in onCreate.
     */
    const val ANALYTICS_SCREEN_NAME = "Ablesung Details"
  }
}
