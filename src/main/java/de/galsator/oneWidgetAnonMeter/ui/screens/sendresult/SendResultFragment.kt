/*
 * Shows the final screen of the flow, with success or error content delivered as a SendResultState
 * through onActionEvent. While the view exists the toolbar shows a close icon; onDestroyView puts
 * back the back arrow. Progress events show the progress bar and disable the main button. A back
 * press or the exit button finishes the whole activity. A tap on the main button is tracked first
 * and then handed to the state's listener.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.sendresult

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterFinalBinding
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendResultFragment : BaseFragment<SendResultState>() {
    override val layoutId: Int = R.layout.fragment_anon_meter_final
    
    private val binding by viewBinding(FragmentAnonMeterFinalBinding::bind)
    
    /**
     * Koin passes widgetId to the view model as its creation parameter.
     */
    override val viewModel: SendResultViewModel by viewModel { parametersOf(widgetId) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back on the result screen closes the whole flow
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarIcon(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)
        // The result texts come from the view model; the flow's actions to this screen carry no outcome.
        viewModel.onViewCreated(true)
    }
    
    override fun onDestroyView() {
        // Restored before super so the next screen sees the back arrow again.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        super.onDestroyView()
    }
    
    override fun onProgressEvent(showProgress: Boolean) {
        binding.fragmentAnonMeterFinalView.progressBar.isVisible = showProgress
        binding.fragmentAnonMeterFinalView.button.isEnabled = !showProgress
    }
    
    override fun onActionEvent(args: Array<out Any>) {
        // Only the first SendResultState among the arguments is rendered; other arguments are
        // ignored, and with none nothing changes.
        args.filterIsInstance<SendResultState>().firstOrNull()?.let { setInfoView(it) }
    }
    
    private fun setInfoView(state: SendResultState) {
        setToolbar(state.nav)
        binding.fragmentAnonMeterFinalView.apply {
            title(state.headline)
            image(state.image)
            description(state.description)
            // Tracking runs on every tap; an error state has no listener, so there the tap only
            // records the tracking call.
            button(state.buttonText) { button ->
                viewModel.trackSendMoreReading()
                state.listener?.invoke(button) }
            
            buttonExit.setOnClickListener {
                // onBackPressed goes through the dispatcher and reaches the callback from
                // onCreate, which finishes the activity.
                activity?.onBackPressed()
            }
        }
    }
}
