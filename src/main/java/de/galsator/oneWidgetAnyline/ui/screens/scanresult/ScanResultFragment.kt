/*
 * Shows a meter reading so the user can check or edit it before moving on. Static texts and titles
 * come from the widget configuration in the activity-scoped view model. The scanning state passed
 * as a navigation argument picks which title pair is used. The shared state LiveData feeds the
 * value and its decimal setting into the edit field. Confirming writes the edited value back into
 * the view model and navigates to the additional-info screen.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scanresult

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineResultsBinding
import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnyline.ui.config.page.results.Results
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.screens.scan.ScanningState
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener

class ScanResultFragment : Fragment(R.layout.fragment_anyline_results) {

    private val binding by viewBinding(FragmentAnylineResultsBinding::bind)
    private val mainViewModel by activityViewModel<MainAnylineViewModel>()
    /**
     * Set only when the host context implements the listener; setResultsTitle relies on this, and
     * the lateinit access throws if it was never set.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener
    private val args by navArgs<ScanResultFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the configuration or its results section is null, the texts and titles stay as the
        // layout defines them.
        mainViewModel.widgetConfigValues?.results?.run {
            binding.fragmentAnylineResultsMeterDescription.text = resultsBottomText1
            binding.fragmentAnylineResultsMeterSubDescription.text = resultsBottomText2
            setupTitle(this)
        }

        binding.fragmentAnylineResultsMeterConfirm.setOnClickListener {
            mainViewModel.state().removeObservers(viewLifecycleOwner)
            // The edited value is handed to the shared view model before navigating, so the next
            // screen reads the confirmed value from there.
            mainViewModel.onMeterValueChanged(binding.fragmentAnylineResultsMeterValueEditText.getValue())
            findNavController().navigate(
                ScanResultFragmentDirections.resultsToAdditionalInfo()
            )
        }
        // Observing with the view lifecycle stops updates once the view is destroyed; any state
        // other than Success is ignored.
        mainViewModel.state().observe(viewLifecycleOwner) {
            (it as? StatefulViewModel.State.Success)?.let {
                // Decimal input is enabled only when a product model exists and reports decimal; a
                // missing product model means integer input.
                binding.fragmentAnylineResultsMeterValueEditText.setIsDecimal(
                    it.data.selectedProductState.productModel?.isDecimal == true
                )
                handleMeterValues(it)
            }
        }
    }

    private fun setupTitle(results: Results) {
        val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle
        // A missing toolbar text becomes an empty string, while the on-screen title may still be
        // set to null.
        when (args.scanningState) {
            ScanningState.RESULT -> setResultsTitle(
                results.resultsTitle,
                toolbarTitle?.meterReadingsResults.orEmpty()
            )

            ScanningState.MANUAL_ENTERING -> setResultsTitle(
                results.manualTitle,
                toolbarTitle?.meterReadingsManual.orEmpty()
            )
        }
    }

    private fun setResultsTitle(title: String?, toolbarTitle: String) {
        binding.fragmentAnylineResultsTitle.text = title
        onToolbarTitleChangeListener.onToolbarTitleChanged(toolbarTitle)
    }

    /**
     * Runs on every Success emission, so the field is overwritten whenever the meter value state
     * changes.
     */
    private fun handleMeterValues(state: StatefulViewModel.State.Success<AnylineMeterState>) {
        binding.fragmentAnylineResultsMeterValueEditText.setupValues(
            state.data.meterValueState.meterValue
        )
    }
}
