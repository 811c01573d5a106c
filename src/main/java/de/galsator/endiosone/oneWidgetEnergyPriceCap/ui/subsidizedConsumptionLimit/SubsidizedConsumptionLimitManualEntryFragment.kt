/*
 * Lets the user enter a subsidized consumption limit, checks that it is a number of at least 1,
 * asks for confirmation and then saves it through the view model. The view model is built with the
 * widget id taken from the shared session view model, and it supplies both the stored limit and
 * optional configurable texts. onViewCreated sets the title, calls initViews to wire up styling,
 * validation and the submit button, and then observes navigation, progress and error events.
 * Submitting opens a dialog; only its positive button writes the limit, and the screen, the dialog
 * and each choice send tracking events.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.subsidizedConsumptionLimit

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentSubsidizedConsumptionLimitManualEntryBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SharedSessionsViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubsidizedConsumptionLimitManualEntryFragment :
    SharedSessionsViewModelFragment(R.layout.fragment_subsidized_consumption_limit_manual_entry) {

    private val binding by viewBinding(FragmentSubsidizedConsumptionLimitManualEntryBinding::bind)
    /**
     * The lazy delegate reads sessionViewModel.widgetId on first access and passes it as the view
     * model's construction parameter.
     */
    private val viewModel: SubsidizedConsumptionLimitManualEntryViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so it fires once per fragment instance
        // and not again each time the view is recreated.
        sessionViewModel.trackEvent("Festlegung Entlastungskontingent", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
            viewModel.cssConfigValues?.let { actionBar.title = it.navbarTitle }
        }

        initViews()

        // Observing with viewLifecycleOwner ties these observers to the view, so they are removed
        // when the view is destroyed and registered again on recreation.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                is StatefulViewModel.ViewEvent.Progress -> {
                    binding.progressBar.isVisible = viewEvent.showProgress
                }
                else -> Unit
            }
        }
        // Only Error states are handled; any other state leaves the screen unchanged.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Error -> showError()
                else -> {}
            }
        }
    }

    private fun initViews() {
        binding.ivMessageIcon.setIconTintForAppBackground()
        binding.tvMessage.setTextColorForAppBackground()

        (binding.llMessageContainer.background as? GradientDrawable)?.let { drawable ->
            drawable.mutate()
            drawable.setStroke(
                resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit).toInt(),
                getContrastingColorForAppBackground()
            )
        }

        binding.buttonSubmit.setOnClickListener {
            showConfirmationDialog()
        }

        binding.etSubsidizedLimit.doAfterTextChanged {
            // The submit button's enabled state is recalculated after every edit.
            binding.buttonSubmit.isEnabled = userInputIsValid
        }
        // restore a previously saved limit; setting the text also runs the validation via the text watcher
        viewModel.readConsumptionLimit()?.let { binding.etSubsidizedLimit.setText(it.toString()) }

        // Without configuration values, the header, hint, message and button keep the texts from
        // the layout.
        with(viewModel.cssConfigValues) {
            this ?: return@with
            binding.tvHeader.text = fragmentHeader
            binding.tilSubsidizedLimit.hint = userInputHint
            binding.tvMessage.text = messageText
            binding.buttonSubmit.text = buttonText
        }
    }

    /**
     * A comma becomes a dot so that decimal-comma input such as "2,5" parses as 2.5; this returns
     * null when the field has no text.
     */
    private fun getUserInput(): String? = binding.etSubsidizedLimit.text?.toString()?.replace(",", ".")

    /**
     * Examples: "1200" gives 1200 ≥ 1, so it is kept and is not blank, giving true; "0,5" gives
     * 0.5 < 1, so takeIf yields null, orEmpty yields "", giving false; "abc" fails to parse and
     * falls back to 0, giving false.
     */
    private val userInputIsValid: Boolean
        get() = getUserInput()
            // input is only valid if it parses to a number of at least 1
            .takeIf { input -> (input?.toFloatOrNull() ?: 0f) >= 1f }
            .orEmpty()
            .isNotBlank()

    private fun showConfirmationDialog() {
        val dialog = OneDialog(requireContext()).apply {
            viewModel.cssConfigValues?.let {
                setTitle(it.confirmationDialogTitle)
                setMessage(it.confirmationDialogMessage)
            }
            setPositiveButton(getString(R.string.epc_ok)) {
                // Converts the same comma-normalized string that userInputIsValid checked.
                viewModel.writeConsumptionLimit(getUserInput()?.toFloat())
                sessionViewModel.trackEvent("Anpassung Entlastungskontingent gespeichert", type = EventType.USER_DECISION)
            }
            // dismiss dialog without further action
            setNegativeButton(context.getString(R.string.epc_cancel)) {

            }
            setNegativeButton(context.getString(R.string.epc_cancel)) {

                // Cancelling only records the discard; no limit is written.
                sessionViewModel.trackEvent("Anpassung Entlastungskontingent verworfen", type = EventType.USER_DECISION)
            }
        }
        dialog.showDialog()
        // The pop-up view is tracked right after the dialog is shown.
        sessionViewModel.trackEvent("Entlastungskontingent speichern?", type = EventType.POP_UP_VIEW)
    }

}
