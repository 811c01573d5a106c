/*
 * Shows the screen for an implausible meter reading: a list of confirm rows, plus headline,
 * description and button texts taken from the widget config. Success states from the view model's
 * state flow rebuild the recycler view. A LiveData flag decides whether the button is shown. A
 * click moves on either to a reason step or to sending the report. Progress events lock the button
 * and the list while work runs.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausible

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterImplausibleBinding
import de.galsator.oneWidgetCssMeter.ui.adapter.ConfirmAdapter
import de.galsator.oneWidgetCssMeter.ui.config.page.implausible.Implausible
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ImplausibleFragment :
    BaseFragment<List<ConfirmViewState>>() {

    private val binding by viewBinding(FragmentCssMeterImplausibleBinding::bind)

    /**
     * The view model is resolved through Koin with this widget's widgetId as its parameter.
     */
    override val viewModel: ImplausibleViewModel by viewModel { parametersOf(widgetId) }

    private var confirmAdapter: ConfirmAdapter? = null

    override val layoutId = R.layout.fragment_css_meter_implausible

    /**
     * Read once, on first access. If the config is missing, the texts stay null and the nav bar
     * title becomes an empty string.
     */
    private val implausibleConfigValues: Implausible? by lazy { widgetConfigValues?.implausible }

    override val navBarTitle: String
        get() = implausibleConfigValues?.implausibleNav.orEmpty()

    private val styles: OneStyles by GlobalContext.get().inject()
    private val colors: Colors.Common by GlobalContext.get().inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Success states are handled, and each one builds a new adapter. Loading and error
        // states leave the list as it is.
        collectFlowLifeCycleAware(viewModel.state) { state ->

            if (state is StatefulViewModel.VmState.Success) {
                setRecyclerView(state.data)
            }
        }

        viewModel.onViewCreated(requireContext())
        with(binding) {

            fragmentCssMeterImplausibleTitle.text = implausibleConfigValues?.implausibleHeadline
            fragmentCssMeterImplausibleText.run {
                setTextColorForAppBackground()
                text = implausibleConfigValues?.implausibleDescription
            }

            fragmentCssMeterImplausibleButton.run {
                text = implausibleConfigValues?.implausibleButton
                // Hidden at first. It becomes visible only when skipPlausibilityCheck emits true;
                // null and false both keep it gone.
                visibility = View.GONE
                setOnClickListener { implausibleButtonClick() }
            }

            viewModel.skipPlausibilityCheck.observe(viewLifecycleOwner) {
                binding.fragmentCssMeterImplausibleButton.run {
                    visibleOrGone(it == true)
                }
            }

            fragmentCssMeterImplausibleProgressBar.gone()
        }
    }

    override fun onActionEvent(vararg args: Any?) {
        // Redraws every row of the current adapter without replacing its data.
        binding.fragmentCssMeterImplausibleRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun setRecyclerView(viewStates: List<ConfirmViewState>) {
        binding.fragmentCssMeterImplausibleRecyclerView.run {
            // The group background style is applied again every time a Success state arrives.
            styles.view.groupBackgroundStyle.applyTo(this)
            confirmAdapter = ConfirmAdapter(
                viewStates,
                colors.secondary,
            )
            adapter = confirmAdapter
        }
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.fragmentCssMeterImplausibleProgressBar.visibility =
            if (showProgress) View.VISIBLE else View.GONE
        // While progress shows, both the button and the adapter rows are disabled, so neither
        // takes input.
        binding.fragmentCssMeterImplausibleButton.isEnabled = !showProgress
        confirmAdapter?.enabled = !showProgress
    }

    private fun implausibleButtonClick() {
        // The branch runs when hasReasons delivers a value to this lifecycle-bound observer. true
        // goes to the reason step, false sends the meter report directly.
        viewModel.hasReasons.observe(viewLifecycleOwner) { hasReasons ->
            if (hasReasons) viewModel.goToReason() else viewModel.sendCssMeterReport()
        }
    }
}
