/*
 * Shows a widget's reading reasons as a list, lets the user pick one and then moves on. Headline,
 * description and button text come from the widget's reading-reason config, while the list comes
 * from the view model's state flow. A row click hands the choice to the view model and enables the
 * next button. That button either returns to the previous screen or opens the tutorial, depending
 * on a navigation argument.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readingreason

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.Reason
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterReadingReasonBinding
import de.galsator.oneWidgetCssMeter.ui.adapter.ReasonAdapter
import de.galsator.oneWidgetCssMeter.ui.config.page.readingreasons.ReadingReasons
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.ReasonViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ReadingReasonFragment : BaseFragment<List<ReasonViewState>>() {

    override val layoutId: Int = R.layout.fragment_css_meter_reading_reason
    private val binding: FragmentCssMeterReadingReasonBinding by viewBinding(
        FragmentCssMeterReadingReasonBinding::bind
    )

    /**
     * widgetId is passed as a Koin parameter, so the view model is built for this widget.
     */
    override val viewModel: ReadingReasonViewModel by viewModel { parametersOf(widgetId) }

    override val showMenu: Boolean = true

    /**
     * Nullable and lazy, so if the widget has no reading-reason config, every text read from it
     * below is null and the title is empty.
     */
    private val readingReasonsConfigValues: ReadingReasons? by lazy { widgetConfigValues?.readingReasons }

    override val navBarTitle: String
        get() = readingReasonsConfigValues?.readingReasonsNav.orEmpty()

    // Resolved from the global Koin root scope
    internal val styles: OneStyles by GlobalContext.get().inject()

    private val args  by navArgs<ReadingReasonFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentCssMeterReadingReasonTitle.setText(readingReasonsConfigValues?.readingReasonHeadline)
        binding.fragmentCssMeterReadingReasonDescription.setTextColorForAppBackground()
        binding.fragmentCssMeterReadingReasonDescription.setText(readingReasonsConfigValues?.readingReasonDescription)
        // Only Success states are handled. Each one builds a fresh adapter from its list, and
        // other states leave the last list on screen.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                val data = state.data
                // A click copies only key and value into a Reason for the view model. It enables
                // the button because a choice now exists.
                val reasonAdapter = ReasonAdapter(
                    reasons = data,
                    listener = { reason ->
                        binding.fragmentCssMeterReadingReasonNextButton.isEnabled = true
                        viewModel.onReadingReasonSelected(
                            Reason(
                                key = reason.key,
                                value = reason.value
                            )
                        )
                    }
                )

                binding.fragmentCssMeterReadingReasonRecyclerView.also { recyclerView ->
                    styles.view.groupBackgroundStyle.applyTo(recyclerView)
                    recyclerView.adapter = reasonAdapter
                }

                // Restores the button from the data: with one checked reason it is enabled, and
                // with none it is disabled.
                binding.fragmentCssMeterReadingReasonNextButton.isEnabled = data.any { vs ->
                    vs.checked
                }
            }
        }

        binding.fragmentCssMeterReadingReasonNextButton.text = readingReasonsConfigValues?.readingReasonButton
        // The button starts disabled. The state collector or a row click is what enables it.
        binding.fragmentCssMeterReadingReasonNextButton.isEnabled = false
        binding.fragmentCssMeterReadingReasonNextButton.setOnClickListener {
            // When the popBackStack argument is true, the previous screen is shown again instead
            // of the tutorial.
            if(args.popBackStack) {
                findNavController().popBackStack()
            } else
                viewModel.goToTutorial()
        }
        binding.fragmentCssMeterReadingReasonContextSwitch.setupContextSwitch()
    }
}
