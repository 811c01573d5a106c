/*
 * Shows a full-screen error built from the ErrorArgs navigation argument. When the view is
 * created, it logs a screen-view event chosen by the error type. It then fills the shared info
 * view with the headline, description and image, and wires its single button to leave the screen.
 * Tracking goes through the inherited mainViewModel.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorFragment : BadersuiteFragment<Void>() {
    private val args: ErrorFragmentArgs by navArgs()

    override val viewModel: ErrorViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each ErrorType constant maps to one fixed German event label, so a new constant needs
        // its own branch here to be tracked.
        when(args.errorArgs.errorType) {
            ErrorType.NO_DATES_ERROR -> {
                trackEvent("Fehler: Keine Tickets in nächster Zeit")
            }
            ErrorType.NO_TICKETS_ERROR -> {
                trackEvent("Fehler: Tickets ausverkauft")
            }
            ErrorType.PAYMENT_ERROR -> {
                trackEvent("Zahlung fehlgeschlagen")
            }
            ErrorType.OTHER -> {
                trackEvent("Fehler: Generisch")
            }
        }

        with(args.errorArgs) {
            activity?.title = errorViewNav
            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.apply {
                setup(OneInfoViewState(
                        OneHeaderViewState(errorViewHeadline.orEmpty()),
                        OneInfoContentViewState(body = errorViewDescription, imageUrl = errorViewImage),
                        "Zurück"
                ))

                button.setOnClickListener {
                    // popBackStack returns false when there is nothing to pop, for example when
                    // this screen is the start destination, so the hosting activity is closed
                    // instead.
                    if (!findNavController().popBackStack()) {
                        activity?.finish()
                    }
                }
                // Centers the text within the image description view.
                imageDescriptionView.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Logs the given label as a SCREEN_VIEW event.
     */
    private fun trackEvent(previousScreenName: String) {
        mainViewModel.trackEvent(previousScreenName, type = EventType.SCREEN_VIEW)
    }
}
