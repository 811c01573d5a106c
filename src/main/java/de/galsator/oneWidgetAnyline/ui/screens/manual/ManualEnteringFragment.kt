/*
 * Lets the user type or correct a meter number and pass it on to the activity-scoped view model.
 * The headline and toolbar title come from the view model's widget configuration. The scanning
 * state passed as a navigation argument chooses which pair is used, and the toolbar title goes to
 * the host activity. Until Next is pressed, each successful view model state copies its meter
 * number into the input field. Typing enables the Next button, and pressing it hands the entered
 * text to the view model, then opens the tutorial in meter mode.
 */
package de.galsator.oneWidgetAnyline.ui.screens.manual

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineManualEnteringBinding
import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.screens.scan.ScanningState
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ManualEnteringFragment : Fragment(R.layout.fragment_anyline_manual_entering) {

    private val binding: FragmentAnylineManualEnteringBinding by viewBinding(
        FragmentAnylineManualEnteringBinding::bind
    )
    private val args: ManualEnteringFragmentArgs by navArgs()
    private val mainViewModel: MainAnylineViewModel by activityViewModel()

    /**
     * Assigned only in onAttach when the host context implements the interface; otherwise
     * setManualTitle throws, because this lateinit property is never initialised.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        setupListeners(binding)

        mainViewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success<*>) {
                // The success payload is cast to AnylineMeterState, so a success state carrying
                // any other data type throws a ClassCastException here.
                binding.fragmentAnylineManualEnteringNumber.editText?.setText((state.data as AnylineMeterState).meterIdState.meterNumber)
            }
        }
    }

    private fun setupTitle() {
        // Only RESULT and MANUAL_ENTERING set titles. A missing config value becomes an empty
        // string, so RESULT with no meterIdTitle shows an empty headline.
        when (args.scanningState) {
            ScanningState.RESULT -> {
                val title = mainViewModel.widgetConfigValues?.meterIdTitle?.meterIdResultsTitle ?: ""
                val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle?.meterIdResults ?: ""

                setManualTitle(title, toolbarTitle)
            }
            ScanningState.MANUAL_ENTERING -> {
                val title = mainViewModel.widgetConfigValues?.meterIdTitle?.meterIdManualTitle ?: ""
                val toolbarTitle = mainViewModel.widgetConfigValues?.toolbarTitle?.meterIdManual ?: ""

                setManualTitle(title, toolbarTitle)
            }
            else -> {
                // other states set no title
            }
        }
    }

    private fun setManualTitle(title: String, toolbarTitle: String) {
        binding.fragmentAnylineManualEnteringTitle.setText(title)
        onToolbarTitleChangeListener.onToolbarTitleChanged(toolbarTitle)
    }

    private fun setupListeners(binding: FragmentAnylineManualEnteringBinding) {
        binding.fragmentAnylineManualEnteringNumberEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables Next, so a cleared field cannot be submitted.
                binding.fragmentAnylineManualEnteringNext.isEnabled = !s.isNullOrEmpty()
            }
        })

        binding.fragmentAnylineManualEnteringNext.setOnClickListener {
            mainViewModel.state().removeObservers(viewLifecycleOwner)
            // The view model receives the field text before navigation, so the meter id is already
            // updated when the tutorial screen opens.
            mainViewModel.onMeterIdChanged(binding.fragmentAnylineManualEnteringNumber.editText?.text.toString())

            findNavController().navigate(
                ManualEnteringFragmentDirections.navToTutorialFragment(
                    OneScanMode.METER
                )
            )
        }
    }
}
