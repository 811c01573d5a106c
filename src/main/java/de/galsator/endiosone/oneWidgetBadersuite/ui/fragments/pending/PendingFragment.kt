/*
 * Shows the pending-payment screen. It logs a screen view, sets the activity title from the shared
 * tile widget config, and fills the info view from that config's pending section. It follows
 * navigation events from its view model, and its button closes the activity.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.pending

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment

class PendingFragment : BadersuiteFragment<Void>() {

    override val viewModel: PendingViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.trackEvent("Zahlung ausstehend", type = EventType.SCREEN_VIEW)

        activity?.also {
            it.title = mainViewModel.tileWidgetConfig?.pendingView?.pendingViewNav
        }

        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        }

        with(binding.oneWidgetBadersuiteFragmentInfoViewInfoView) {
            // If the config or its pending section is null, setup is never called and the info
            // view keeps its default state.
            mainViewModel.tileWidgetConfig?.pendingView?.toInfoViewState()
                ?.copy(buttonText = getString(R.string.badersuite_pending_button))
                ?.let { setup(it) }

            button.setOnClickListener { activity?.finish() }
        }
    }

}
