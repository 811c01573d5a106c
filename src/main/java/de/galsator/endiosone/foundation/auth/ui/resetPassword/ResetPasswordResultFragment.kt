/*
 * Shows the outcome of a password reset on a OneInfoView and sends the user onward. onViewCreated
 * registers a back-press handler, tracks a screen view, then turns the navigation argument success
 * into a ResetPasswordResultModel and hands it to setViews. setViews builds the header, content
 * and button states from that model and wires the button, whose handler reads the same success
 * flag again to choose between navigating to login and popping the back stack.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.databinding.FragmentResetPasswordResultBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import org.koin.android.ext.android.inject

/**
 * ResetPasswordResultFragment
 *
 * This Fragment is used to show the user that his password has been reset or not.
 * It uses a [OneInfoView] to show the user the result.
 *
 * It is using an image URL to show the success or failure state.
 *
 * If the password reset was successful, the user will be redirected to the login screen.
 * If the password reset failed, the user will be taken back to the previous screen.
 *
 * Back navigation is not allowed on this screen.
 *
 * Analytics events are tracked for screen view.
 */
internal class ResetPasswordResultFragment : Fragment(R.layout.fragment_reset_password_result) {

    /**
     * Only read inside setViews, which runs from onViewCreated, so the binding is used while the
     * fragment's view exists.
     */
    private val binding: FragmentResetPasswordResultBinding by viewBinding(FragmentResetPasswordResultBinding::bind)
    /**
     * Navigation arguments for this destination; success is read twice, once to pick the model in
     * onViewCreated and once when the button is tapped, and both reads see the same value.
     */
    private val args: ResetPasswordResultFragmentArgs by navArgs()

    private val analyticsService: OneAnalyticsService by inject()
    private val logger: OneLogger by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first so the back override is active as soon as the view is shown, before the
        // result is rendered.
        setupBackPressedCallback()
        analyticsService.trackEvent(
            mapOf(
                EventType.SCREEN_VIEW to getTrackBundle().apply {
                    // The bundle from getTrackBundle gets its context name set inside apply, and
                    // the map keys it under SCREEN_VIEW so a single event is sent.
                    contextName = "Passwort erfolgreich zurückgesetzt"
                },
            ),
        )
        // Example: success = false gives the registration_failed title and button strings,
        // password_change_failed_description and FAILURE_IMAGE_URL; success = true gives the
        // password_change_success title and description, the registration_completed_button label
        // and SUCCESS_IMAGE_URL.
        val resultModel = if (args.success) {
            ResetPasswordResultModel(
                title = getString(R.string.password_change_success_title),
                description = getString(R.string.password_change_success_description),
                buttonText = getString(R.string.registration_completed_button),
                imageUrl = SUCCESS_IMAGE_URL,
            )
        } else {
            ResetPasswordResultModel(
                title = getString(R.string.registration_failed_title),
                description = getString(R.string.password_change_failed_description),
                buttonText = getString(R.string.registration_failed_button),
                imageUrl = FAILURE_IMAGE_URL,
            )
        }
        setViews(resultModel = resultModel)
    }

    /**
     * Setzt die UI-Elemente basierend auf dem Ergebniszustand des Passwort-Reset-Vorgangs.
     *
     * Diese Funktion konfiguriert die [OneInfoView]-Komponente mit einer angepassten
     * Kopfzeile und Inhaltszustand, basierend auf dem Erfolg oder Misserfolg des Passwort-Reset-Vorgangs.
     *
     * Die Komponente wird mit einem [OneHeaderViewState] versehen, das einen Titel
     * enthalten kann, und einem [OneInfoContentViewState], das ein Bild und eine Beschreibung enthalten kann.
     * Der Text des Buttons wird ebenfalls festgelegt und ein OnClickListener hinzugefügt,
     * der basierend auf dem Erfolg des Prozesses zur Anmeldeseite navigiert oder zur vorherigen Seite.
     * Die Hintergrundfarbe der Kopfzeile wird angepasst.
     *
     * @param resultModel Das Modell mit den Daten zur Konfiguration der UI-Elemente.
     */
    private fun setViews(resultModel: ResetPasswordResultModel) {
        // Configure header and content view states
        val headerViewState = OneHeaderViewState(header = resultModel.title).apply {
            // Applied to the header state before it is wrapped into OneInfoViewState, so setup
            // receives the already adjusted header.
            colorHeaderForAppBackground = false
        }

        val resetPasswordViewState = OneInfoContentViewState(
            imageUrl = resultModel.imageUrl,
            body = resultModel.description,
        )

        binding.resetPasswordInfoView.apply {
            setup(
                OneInfoViewState(
                    headerState = headerViewState,
                    contentState = resetPasswordViewState,
                    buttonText = resultModel.buttonText,
                ),
            )

            // Attached after setup; setOnClickListener replaces any earlier click listener on that
            // button.
            button.setOnClickListener {
                if (args.success) {
                    // the password was reset successfully, so go to the login screen
                    logger.d(OneInfoView::class.java.simpleName, "Go back to login")
                    // Generated from the navigation graph; none of this screen's arguments are
                    // passed on to login.
                    val action = ResetPasswordResultFragmentDirections.toLogin()

                    findNavController().navigate(action)
                } else {
                    // The log tag is the simple name of OneInfoView, not of this fragment.
                    logger.d(OneInfoView::class.java.simpleName, "Go back a screen")
                    // if setting new password fails, the user can try again
                    findNavController().popBackStack()
                }
            }
        }
    }

    // as the user is finished with the reset password process, the user can not go back
    private fun setupBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // nothing is registered if the fragment has no activity.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Finishing closes the whole host activity instead of returning to the
                    // previous fragment.
                    activity?.finish()
                }
            },
        )
    }

    /**
     * Image URLs for the two outcomes; imageUrl in the model is nullable, but this fragment always
     * supplies one of these.
     */
    private companion object {
        private const val SUCCESS_IMAGE_URL =
            "https://images.example/icon/11614_withCheckmark_3x.png"
        private const val FAILURE_IMAGE_URL =
            "https://images.example/icon/11614_just_sad.png"
    }
}
