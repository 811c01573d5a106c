/*
 * Screen where the user enters or confirms a meter number, sharing the activity-scoped main view
 * model with the other screens. On view creation it sets the titles from the widget config
 * according to the scanning state passed as a navigation argument, colours the views from the
 * injected theme colours, and wires the listeners. An observer copies the meter number from each
 * successful state into the input field. Pressing Next stops that observer, hands the typed number
 * to the view model, and navigates to a tutorial chosen by the config's OBIS-confirmation flag.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.manual

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalManualEnteringBinding
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.ScanningState
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ManualEnteringFragment : Fragment(R.layout.fragment_anyline_digital_manual_entering) {
    private val binding: FragmentAnylineDigitalManualEnteringBinding by viewBinding(
        FragmentAnylineDigitalManualEnteringBinding::bind,
    )
    private val args: ManualEnteringFragmentArgs by navArgs()
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()
    private val colors: Colors.Common by inject()
    /**
     * Assigned only when the host activity implements the listener; otherwise setManualTitle
     * throws when it reaches the toolbar update.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    /**
     * Null when the widget config or its registration-number section is absent.
     */
    private val confirmObisNumber: Boolean?
        get() = mainViewModel.widgetConfigValues?.registrationNumber?.confirmObisNumber

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener)
            onToolbarTitleChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        applyStyle()
        setupListeners()
        // Every Success emission overwrites the field with meterIdState.meterNumber, including
        // text the user has already typed.
        mainViewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> {
                    binding.fragmentAnylineDigitalManualEnteringNumber.editText?.setText(it.data.meterIdState.meterNumber)
                }
                else -> {}
            }
        }
    }

    private fun setupTitle() {
        // Any other scanning state leaves both the screen title and the toolbar title untouched.
        when (args.scanningState) {
            ScanningState.RESULT -> {
                // A missing config or title yields an empty string through orEmpty, so the text
                // view is cleared rather than left null.
                val title = mainViewModel.widgetConfigValues?.meterIdTitle?.meterIdResultsTitle.orEmpty()
                val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle?.meterIdResults.orEmpty()
                setManualTitle(title, toolbarTitle)
            }
            ScanningState.MANUAL_ENTERING -> {
                val title = mainViewModel.widgetConfigValues?.meterIdTitle?.meterIdManualTitle.orEmpty()
                val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle?.meterIdManual.orEmpty()
                setManualTitle(title, toolbarTitle)
            }
            else -> {}
        }
    }

    private fun setManualTitle(title: String, toolbarTitle: String) {
        binding.fragmentAnylineDigitalManualEnteringTitle.text = title
        onToolbarTitleChangeListener.onToolbarTitleChanged(toolbarTitle)
    }

    /**
     * The primary colour is applied to the title, the input box stroke, its hint and its text.
     */
    private fun applyStyle() = binding.apply {
        fragmentAnylineDigitalManualEnteringTitle.setTextColor(colors.primary)

        fragmentAnylineDigitalManualEnteringNumber.run {
            setBoxStrokeColor(colors.primary)
            setHintTextColor(ColorStateList.valueOf(colors.primary))
            editText?.setTextColor(colors.primary)
        }
    }

    private fun setupListeners() = binding.apply {
        // Null or empty text disables Next, so deleting the last character disables the button
        // again.
        fragmentAnylineDigitalManualEnteringNumberEditText.doAfterTextChanged {
            fragmentAnylineDigitalManualEnteringNext.isEnabled = it.isNullOrEmpty().not()
        }

        fragmentAnylineDigitalManualEnteringNext.setOnClickListener {
            // The state observer was registered with the view lifecycle owner
            mainViewModel.state().removeObservers(viewLifecycleOwner)
            mainViewModel.onMeterIdChanged(fragmentAnylineDigitalManualEnteringNumber.editText?.text.toString())
            // Only an explicit true selects SECOND; false or a null config both fall through to
            // THIRD.
            val tutorialType = if (confirmObisNumber == true) TutorialType.SECOND else TutorialType.THIRD
            findNavController().navigate(ManualEnteringFragmentDirections.manualEnteringToTutorial(tutorialType))
        }
    }
}
