/*
 * Shows the registration-number step of the meter-reading flow, using texts from the widget
 * configuration held by the activity-scoped MainAnylineDigitalViewModel. The host activity gets
 * the toolbar title through ToolbarTitleChangeListener, which must be attached before the view is
 * created. While the screen is shown, each successful meter state pre-fills the input field.
 * Confirm passes the entered value to the shared view model, and skip passes nothing. Both then
 * open the third tutorial.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.registrationnumber

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalRegistrationNumberBinding
import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationNumberFragment :
    Fragment(R.layout.fragment_anyline_digital_registration_number) {

    /**
     * Assigned in onAttach only when the host implements the listener, and read in onViewCreated.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener
    private val binding by viewBinding(FragmentAnylineDigitalRegistrationNumberBinding::bind)
    /**
     * Shared with the other screens of the activity, so values set here outlive this fragment.
     */
    private val mainViewModel by activityViewModel<MainAnylineDigitalViewModel>()

    /**
     * Re-read on every access, and null when no configuration is loaded, which leaves the text
     * views empty.
     */
    private val registrationNumberConfigs get() = mainViewModel.widgetConfigValues?.registrationNumber

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            mainViewModel.widgetConfigValues?.toolbarTitle?.registrationNumber.orEmpty(),
        )

        with(binding) {
            fragmentAnylineDigitalRegistrationNumberTitle.text = registrationNumberConfigs?.title
            fragmentAnylineDigitalRegistrationNumberDescription.text =
                registrationNumberConfigs?.description
            fragmentAnylineDigitalRegistrationNumberBottomText.text =
                registrationNumberConfigs?.bottomText

            fragmentAnylineDigitalRegistrationNumberConfirm.setOnClickListener {
                mainViewModel.state().removeObservers(viewLifecycleOwner)
                // Reads the field's current value at click time, so edits made after pre-filling
                // are kept.
                mainViewModel.onRegistrationNumberChanged(
                    fragmentAnylineDigitalRegistrationNumberEditText.getValue(),
                )
                findNavController().navigate(
                    RegistrationNumberFragmentDirections.registrationNumberToTutorial(
                        TutorialType.THIRD,
                    ),
                )
            }

            fragmentAnylineDigitalRegistrationNumberSkip.setOnClickListener {
                mainViewModel.state().removeObservers(viewLifecycleOwner)
                navigateToTutorial()
            }

            // Tied to the view lifecycle. Only Success states matter, and loading or error states
            // leave the field as it is.
            mainViewModel.state().observe(viewLifecycleOwner) {
                when (it) {
                    is StatefulViewModel.State.Success -> handleMeterValues(it)
                    else -> {}
                }
            }
        }
    }

    private fun handleMeterValues(state: StatefulViewModel.State.Success<AnylineMeterState>) {
        // Overwrites the field with the state's registration number on each Success emission; it is
        // stored as "x.y.z" by getValue, so the dots are dropped before the digits are placed.
        binding.fragmentAnylineDigitalRegistrationNumberEditText.setupValues(
            state.data.registrationNumberState.registrationNumber.replace(".", ""),
        )
    }

    /**
     * Opens the same destination as confirm but leaves the stored registration number unchanged.
     */
    private fun navigateToTutorial() {
        findNavController().navigate(
            RegistrationNumberFragmentDirections.registrationNumberToTutorial(
                TutorialType.THIRD,
            ),
        )
    }

}
