/*
 * Shows the confirm screen of the meter report flow. Its texts come from the Confirm config of the
 * current widget. The view model is started on view creation, and each Success state rebuilds the
 * list adapter with the emitted view states. The send button passes the navigation argument
 * skipPlausibilityCheck to the view model. Progress events show the progress bar and lock the
 * button and list, and action events redraw all rows.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.confirm

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterConfirmBinding
import de.galsator.oneWidgetCssMeter.ui.adapter.ConfirmAdapter
import de.galsator.oneWidgetCssMeter.ui.config.page.confirm.Confirm
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Locale

class ConfirmFragment : BaseFragment<List<ConfirmViewState>>() {

    companion object {
        /**
         * Day.month.year pattern with German locale, shared within the module.
         */
        internal val CONFIRM_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
    }

    override val layoutId: Int? = R.layout.fragment_css_meter_confirm
    private val binding by viewBinding(FragmentCssMeterConfirmBinding::bind)

    // Grab viewModel from koin passing widgetId as parameter
    override val viewModel: ConfirmViewModel by viewModel { parametersOf(widgetId) }
    /**
     * skipPlausibilityCheck is forwarded unchanged when the report is sent.
     */
    private val args: ConfirmFragmentArgs by navArgs()

    // Grab configValues for current widgetId if they are already set
    private val confirmConfigValues: Confirm? by lazy {
        widgetConfigValues?.confirm
    }

    private val styles by inject<OneStyles>()
    private val colors by inject<Colors.Common>()

    /**
     * Assigned only once a Success state arrives, so earlier progress events must check
     * isInitialized.
     */
    private lateinit var confirmAdapter: ConfirmAdapter

    /**
     * Falls back to an empty title when no config exists for this widget.
     */
    override val navBarTitle: String
        get() = confirmConfigValues?.confirmNav.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Runs after setupViews, so states emitted from here find the bound views ready.
        viewModel.onViewCreated(requireContext())

        // Only Success states touch the list; loading and error states are not handled in this
        // collector.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                setRecyclerView(state.data)
            }
        }
    }

    private fun setupViews() = binding.apply {
        fragmentCssMeterConfirmTitle.setText(confirmConfigValues?.confirmHeadline)
        fragmentCssMeterConfirmText.setTextColorForAppBackground()
        fragmentCssMeterConfirmText.setText(confirmConfigValues?.confirmDescription)
        fragmentCssMeterConfirmSendButton.setText(confirmConfigValues?.confirmButton)
        fragmentCssMeterConfirmSendButton.setOnClickListener {
            viewModel.sendCssMeterReport(args.skipPlausibilityCheck)
        }
        // Starts hidden; onProgressEvent shows or hides it afterwards.
        fragmentCssMeterConfirmProgressBar.gone()
    }

    override fun onProgressEvent(showProgress: Boolean) = with(binding) {
        fragmentCssMeterConfirmProgressBar.isVisible = showProgress
        // disable send button during loading to prevent multiple sendings
        fragmentCssMeterConfirmSendButton.isEnabled = !showProgress
        // A progress event can arrive before the first Success, when no adapter exists yet.
        if (::confirmAdapter.isInitialized) {
            confirmAdapter.enabled = !showProgress
        }
    }

    /**
     * Notifies the adapter that all items have changed, so the UI shows updated values.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onActionEvent(vararg args: Any?) {
        // The adapter is null until the first Success, in which case nothing is refreshed.
        binding.fragmentCssMeterConfirmRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Feed the RecyclerView with ConfirmAdapter
     */
    private fun setRecyclerView(viewStates: List<ConfirmViewState>) = with(binding) {
        fragmentCssMeterConfirmRecyclerView.also {
            styles.view.groupBackgroundStyle.applyTo(it)

            // Each Success builds a fresh adapter, replacing both the list's adapter and the
            // reference used for enabling.
            confirmAdapter = ConfirmAdapter(
                viewStates = viewStates,
                defaultIconTint = colors.secondary,
            )

            it.adapter = confirmAdapter
        }
    }

    override val showMenu = true
}
