/*
 * Shows the screen for a contract with no current meter readings. Tariff name and contract number
 * come from the selected contract, while the body text and button labels come from the widget's
 * no-data config. Analytics go through the SessionViewModel, which is shared across the activity.
 * The NoDataViewModel is built with the session's widget id. The meter-reading button only asks it
 * to navigate, and the fragment then performs the NavigateTo event it emits.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.nodata

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.NoDataScreenConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcNoDataBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class NoDataFragment : Fragment(R.layout.fragment_epc_no_data) {

    private val binding: FragmentEpcNoDataBinding by viewBinding(FragmentEpcNoDataBinding::bind)
    /**
     * Scoped to the host activity, so this instance and its widget id are shared with the widget's
     * other screens rather than recreated per fragment.
     */
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * The widget id is read from the session only when this delegate is first accessed, then
     * passed to the NoDataViewModel constructor.
     */
    private val viewModel: NoDataViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }

    /**
     * Null when no tile data exists for the widget; the labels then receive null and the phone
     * action is skipped.
     */
    private val noDataScreenConfigValues: NoDataScreenConfigValues? by lazy {
        viewModel.cssConfigValues?.noDataScreenConfigValues
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionViewModel.trackEvent(
            name = "Keine aktuellen Zählerstände",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region initialize UI components
        binding.textViewNoDataTariffName.setText(viewModel.selectionProvider.selectedContract?.tariff?.name)
        binding.textViewNoDataContractNumber.setText(viewModel.selectionProvider.selectedContract?.contractNumber)

        with(binding.textViewTextBody) {
            setText(noDataScreenConfigValues?.noDataBodyText)
            setTextColor(getContrastingColorForAppBackground())
        }

        with(binding.buttonContactPhone) {
            setText(noDataScreenConfigValues?.noDataContactPhone)
            setOnClickListener {
                // Dials only when a number is configured; the event below is tracked on every tap
                // either way.
                noDataScreenConfigValues?.noDataContactPhone?.let { phoneNumber ->
                    IntentActionViewUtils.actionPhone(context, phoneNumber)
                }

                sessionViewModel.trackEvent(
                    name = "Hotline kontaktiert",
                    type = EventType.OPTIONAL_INTERACTION
                )
            }
        }

        with(binding.buttonMeterReading) {
            setText(noDataScreenConfigValues?.noDataMeterReadingButton)
            setOnClickListener { viewModel.goToMeterReadingDisclaimer() }
        }
        // endregion

        // region set page title
        activity?.title = noDataScreenConfigValues?.dashboardNavScreen?.toString().orEmpty()
        // endregion

        // region UI events observation
        viewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    findNavController().navigate(event.navDirection)
                }
                else -> Unit
            }
        }
        // endregion
    }
}
