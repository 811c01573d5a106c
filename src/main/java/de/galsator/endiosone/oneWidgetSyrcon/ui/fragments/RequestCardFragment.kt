/*
 * Displays a request card as a web page for one widget. RequestCardViewModel comes from Koin's
 * viewModel delegate, keyed by the widget id. Its success state supplies the URL loaded into the
 * WebView and a flag that decides whether the toolbar is visible.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconRequestCardBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.RequestCardState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.RequestCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RequestCardFragment :
    BaseFragment<RequestCardState, RequestCardViewModel>(R.layout.fragment_syrcon_request_card) {

    private val binding: FragmentSyrconRequestCardBinding by viewBinding(FragmentSyrconRequestCardBinding::bind)
    override val viewModel: RequestCardViewModel by viewModel { parametersOf(widgetId) }

    override fun onSuccessState(state: RequestCardState) {
        setToolbar(isVisible = state.isToolbarVisible)
        // Runs on every success state, so a repeated state reloads the page even when the URL is
        // unchanged.
        binding.syrconRequestCardWebView.loadUrl(state.url)
    }
}
