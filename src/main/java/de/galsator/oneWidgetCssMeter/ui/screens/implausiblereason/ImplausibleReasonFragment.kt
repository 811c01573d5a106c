/*
 * Lets the user pick one reason from a list on the implausible step, then go on to confirmation.
 * Headline, description, button and nav title texts come from the widget's implausible config. The
 * view model, built for this widget's id, emits the reason list as state. Each successful state
 * rebuilds the list, and the next button calls goToConfirm once a reason is picked.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.implausiblereason

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterImplausibleReasonBinding
import de.galsator.oneWidgetCssMeter.ui.adapter.ReasonAdapter
import de.galsator.oneWidgetCssMeter.ui.config.page.implausible.Implausible
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.ReasonViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ImplausibleReasonFragment : BaseFragment<List<ReasonViewState>>() {

    override val layoutId: Int = R.layout.fragment_css_meter_implausible_reason

    override val navBarTitle: String
        get() = implausibleConfigValues?.implausibleNav ?: ""

    private val binding: FragmentCssMeterImplausibleReasonBinding by viewBinding(
        FragmentCssMeterImplausibleReasonBinding::bind,
    )

    override val viewModel: ImplausibleReasonViewModel by viewModel {
        // Passing widgetId makes Koin build the view model for this widget.
        parametersOf(widgetId)
    }

    /**
     * Lazy, so the config is read once on first use; it is null when the widget has no config.
     */
    private val implausibleConfigValues: Implausible? by lazy { widgetConfigValues?.implausible }

    private val styles: OneStyles by GlobalContext.get().inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.fragmentCssMeterImplausibleReasonTitle.apply {
            text = implausibleConfigValues?.implausibleReasonHeadline

        }

        binding.fragmentCssMeterImplausibleReasonDescription.apply {
            setTextColorForAppBackground()
            text = implausibleConfigValues?.implausibleReasonDescription
        }

        binding.fragmentCssMeterImplausibleReasonNextButton.apply {
            text = implausibleConfigValues?.implausibleReasonButton
            // Starts disabled until a state or a tap shows that a reason is checked.
            isEnabled = false
            setOnClickListener {
                viewModel.goToConfirm()
            }
        }

        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // Loading or error states return early and leave the list and button as they were.
        collectFlowLifeCycleAware(viewModel.state) { state ->

            if (state !is StatefulViewModel.VmState.Success) {
                // Returning here skips this emission only; later emissions are still collected.
                return@collectFlowLifeCycleAware
            }

            val data = state.data

            binding.fragmentCssMeterImplausibleReasonRecyclerView.apply {

                styles.view.groupBackgroundStyle.applyTo(this)

                // A new adapter is set on every Success, so the list is rebuilt from the latest
                // data.
                adapter =
                    ReasonAdapter(
                        data,
                    ) { reason ->
                        binding.fragmentCssMeterImplausibleReasonNextButton.isEnabled = true
                        Log.d(RecyclerView::class.java.simpleName, "reason: $reason")
                        // Only key and value are passed on; the checked flag is not sent to the
                        // view model.
                        viewModel.onImplausibleReasonSelected(
                            Reason(key = reason.key, value = reason.value)
                        )

                    }
            }

            // The next button is only enabled once a reason has been checked
            binding.fragmentCssMeterImplausibleReasonNextButton.apply {
                // Recomputed from the new data, so a list with no checked item disables the button
                // even after an earlier tap.
                isEnabled = data.any { it.checked }
            }
        }
    }
}
