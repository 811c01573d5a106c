/*
 * Shows the screen for a payment that is still being processed. When the view is created it
 * requests the payment status once, using the order id and token from the navigation arguments. It
 * then navigates wherever the view model's NavigateTo events point and fills the info view from
 * the tile config. A cancellation dialog callback, if one is configured, is attached to back
 * presses and detached again in onDestroyView.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.dialogs.getCancellationDialog
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WaitingFragment : BadersuiteFragment<Nothing>() {

    /**
     * The view model receives the tile widget config, which may be null, as its construction
     * parameter.
     */
    override val viewModel by viewModel<WaitingViewModel> { parametersOf(mainViewModel.tileWidgetConfig) }
    private val args by navArgs<WaitingFragmentArgs>()
    /**
     * This is created once and is null when the config has no cancellation dialog. Keeping the
     * same instance lets onDestroyView remove exactly the callback that was added.
     */
    private val cancellationDialog by lazy {
        mainViewModel.tileWidgetConfig?.cancellationDialog?.let {
            getCancellationDialog(it) {
                mainViewModel.trackEvent("Wartedialog", type = EventType.SCREEN_VIEW)
            }
        }
    }


    /**
     * The flag is ignored and false is always passed, so the base progress indicator never appears
     * on this screen.
     */
    override fun showProgress(show: Boolean) {
        super.showProgress(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent("Zahlung in Bearbeitung", type = EventType.SCREEN_VIEW)

        // Request the payment status
        viewModel.getPaymentStatus(args.orderId, args.token)

        // Set title
        activity?.title = mainViewModel.tileWidgetConfig?.waitingView?.waitingViewNav

        // Only navigation events are handled, and all other view events are ignored.
        viewModel.viewEvents().observe(viewLifecycleOwner, Observer {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        })

        mainViewModel.tileWidgetConfig?.waitingView?.toInfoViewState()?.let {
            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.setup(it)
        }
        // The callback is registered without a lifecycle owner, so it stays active until it is
        // removed by hand.
        cancellationDialog?.let { activity?.onBackPressedDispatcher?.addCallback(it) }
    }


    override fun onDestroyView() {
        // Removed before the view goes away, so that back presses on later screens no longer open
        // the dialog.
        cancellationDialog?.remove()
        super.onDestroyView()
    }
}
