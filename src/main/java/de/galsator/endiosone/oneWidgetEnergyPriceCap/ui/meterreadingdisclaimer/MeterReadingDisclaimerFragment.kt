/*
 * Shows a meter-reading disclaimer whose texts come from the session's configuration, and whose
 * button deep-links to the meter widget. The session view model is scoped to the activity, so the
 * widget id, the config values and event tracking are shared with the other screens of that
 * activity. onViewCreated first styles the icon and the bordered container against the app
 * background. It then fills in the texts and wires the button, but only when configuration is
 * present.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meterreadingdisclaimer

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcMeterReadingDisclaimerScreenBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.menu.MenuOptionId
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.menu.toNavigationParams
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeterReadingDisclaimerFragment :
    Fragment(R.layout.fragment_epc_meter_reading_disclaimer_screen) {
    private val binding by viewBinding(FragmentEpcMeterReadingDisclaimerScreenBinding::bind)
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Lazy, so the config is read on first access in onViewCreated; it stays null when the session
     * holds no CSS config.
     */
    private val meterReadingDisclaimerConfigsValues by lazy { sessionViewModel.cssConfigValues?.meterReadingDisclaimerConfigsValues }
    private val deeplinkService: OneWidgetLinkService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon tint and the container's stroke follow the app background so that both contrast
        // with it; the container's background must be a GradientDrawable, or the cast throws a
        // ClassCastException.
        binding.icMeterReading.setIconTintForAppBackground()
        (binding.llMeterReading.background as GradientDrawable).setStroke(
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit),
            getContrastingColorForAppBackground()
        )

        // With no config, the texts keep their layout defaults and the button gets no click
        // listener, so tapping it does nothing.
        meterReadingDisclaimerConfigsValues?.let { settings ->
            binding.textViewHeader.text = settings.meterReadingHeader
            binding.textViewTextBody.apply {
                text = settings.meterReadingTextBody
                setTextColorForAppBackground()
            }
            binding.buttonMeterReading.apply {
                text = settings.meterReadingStartButton
                setOnClickListener {
                    // The params name the meter widget type as both the source type and the
                    // destination, with the session's widget id as the source.
                    deeplinkService.navigateTo(
                        MenuOptionId.OPTION_CSS_METER.toNavigationParams(
                            sourceWidgetId = sessionViewModel.widgetId
                        )
                    )
                    // The event is tracked after navigation is requested, under a fixed German
                    // label, as a DEEPLINK event.
                    sessionViewModel.trackEvent(
                        "CSS Z\u00e4hlerstand",
                        type = EventType.DEEPLINK
                    )
                }
            }
        }
    }
}
