/*
 * Shows a meter reading from the shared activity-scoped view model and lets the user confirm or
 * edit it before moving on. The screen title and the host's toolbar title come from the widget
 * config. Which titles are used depends on the navigation argument saying whether the value was
 * scanned or entered by hand. Each Success state from the view model sets the edit field's decimal
 * mode and then its value. On confirm, the screen stops observing, writes the field's value into
 * the view model and navigates to the additional-info step.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scanresult

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalResultsBinding
import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnylineDigital.ui.config.page.results.Results
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.ScanningState
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ScanResultFragment : Fragment(R.layout.fragment_anyline_digital_results) {

    private val binding by viewBinding(FragmentAnylineDigitalResultsBinding::bind)

    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()

    private val args: ScanResultFragmentArgs by navArgs()

    private val colors: Colors.Common by inject()

    /**
     * Read again on each access, so it is null whenever the view model holds no widget config. The
     * bottom texts then become null and the titles fall back to empty strings.
     */
    private val resultsConfig: Results?
        get() = mainViewModel.widgetConfigValues?.results

    /**
     * Set only in onAttach, when the host context implements the listener. setResultsTitle relies
     * on it, and reading an unset lateinit property throws.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener)
            onToolbarTitleChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            fragmentAnylineDigitalResultsMeterDescription.text = resultsConfig?.resultsBottomText1
            fragmentAnylineDigitalResultsMeterSubDescription.text = resultsConfig?.resultsBottomText2
            setupTitle()

            fragmentAnylineDigitalResultsMeterConfirm.setOnClickListener {
                mainViewModel.state().removeObservers(viewLifecycleOwner)
                mainViewModel.onMeterValueChanged(fragmentAnylineDigitalResultsMeterValueEditText.getValue())

                findNavController().navigate(ScanResultFragmentDirections.resultsToAdditionalInfo())
            }

            mainViewModel.state().observe(viewLifecycleOwner) { state ->
                if (state is StatefulViewModel.State.Success) {
                    // Runs before handleMeterValues on every Success state. A missing product
                    // model counts as non-decimal.
                    fragmentAnylineDigitalResultsMeterValueEditText.setIsDecimal(state.data.selectedProductState.productModel?.isDecimal == true)
                    handleMeterValues(state)
                }
            }
        }
    }

    private fun setupTitle() {
        binding.apply {
            fragmentAnylineDigitalResultsTitle.setTextColor(colors.primary)
            val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle
            // Only RESULT and MANUAL_ENTERING set titles. Any other scanning state leaves the
            // layout's title text and the toolbar unchanged.
            when (args.scanningState) {
                ScanningState.RESULT -> setResultsTitle(
                    resultsConfig?.resultsTitle ?: "",
                    toolbarTitle?.meterReadingsResults ?: ""
                )
                ScanningState.MANUAL_ENTERING -> setResultsTitle(
                    resultsConfig?.manualTitle ?: "",
                    toolbarTitle?.meterReadingsManual ?: ""
                )
                else -> {}
            }
        }
    }

    private fun setResultsTitle(title: String, toolbarTitle: String) {
        binding.apply {
            fragmentAnylineDigitalResultsTitle.text = title
            // The host is told about the new toolbar title, since the toolbar sits outside this
            // fragment's layout.
            onToolbarTitleChangeListener.onToolbarTitleChanged(toolbarTitle)
        }
    }

    private fun handleMeterValues(success: StatefulViewModel.State.Success<AnylineMeterState>) {
        binding.apply {
            val meterValue = success.data.meterValueState.meterValue
            fragmentAnylineDigitalResultsMeterValueEditText.setupValues(meterValue)
        }
    }
}
