/*
 * Shows the result screen after a meter reading is sent, in either its success or error form.
 * After the view is created it passes navArgs.isSuccess to the view model. A SendResultState that
 * later arrives through onActionEvent fills the toolbar, texts, image and buttons. Progress events
 * show the spinner and disable the main button. Back press finishes the whole activity, and the
 * toolbar shows a close icon while this view exists.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterFinalBinding
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SendResultFragment : BaseFragment<SendResultState>() {

    private val binding by viewBinding(FragmentCssMeterFinalBinding::bind)
    private val navArgs by navArgs<SendResultFragmentArgs>()

    override val layoutId: Int = R.layout.fragment_css_meter_final
    /**
     * Koin creates the view model with widgetId as its parameter.
     */
    override val viewModel by viewModel<SendResultViewModel> { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press closes the whole activity instead of navigating back
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@SendResultFragment.activity?.finish()
            }
        }
        // Passing this as the lifecycle owner ties the callback to the fragment, so it only
        // intercepts back presses while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarIcon(
            iconRes = de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
        )
        viewModel.onViewCreated(navArgs.isSuccess)
    }

    override fun onDestroyView() {
        // Puts back the arrow icon that onViewCreated replaced with the close icon.
        setToolbarIcon(
            iconRes = de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back
        )
        super.onDestroyView()
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.fragmentCssMeterFinalView.progressBar.isVisible = showProgress
        binding.fragmentCssMeterFinalView.button.isEnabled = !showProgress
    }

    override fun onActionEvent(vararg args: Any?) {
        // Only the first SendResultState among the arguments is used. If none is present, the call
        // does nothing.
        args.firstOrNull { it is SendResultState }?.let {
            setInfoView(it as SendResultState)
        }
    }

    private fun setInfoView(state: SendResultState) {
        setToolbar(state.nav)

        binding.fragmentCssMeterFinalView.apply {
            title(state.headline)
            image(state.image)
            description(state.description)
            // Tracking runs before the state's listener. The error state has no listener, so its
            // button only tracks.
            button(state.buttonText) {
                viewModel.trackSendMoreReading()
                state.listener?.invoke(it)
            }
            // Goes through onBackPressed so the callback registered in onCreate finishes the
            // activity.
            buttonExit.setOnClickListener {
                this@SendResultFragment.activity?.onBackPressed()
            }
        }
    }
}
