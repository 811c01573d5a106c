/*
 * Shows the outcome of a registration as a Compose screen hosted in a fragment. A boolean
 * navigation argument chooses between a success model built from the app's credential config and a
 * failure model built from optional argument texts with string-resource fallbacks. The chosen
 * RegisterResultModel is handed to RegisterResultContent. Its primary button either navigates to
 * login or pops back, while the secondary button and the system back press both finish the
 * activity.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialConfigModel
import org.koin.android.ext.android.inject

/**
 * The failure image is fixed here, whereas the success image comes from the credential config.
 */
private const val FAILURE_IMAGE_URL =
    "https://imagehub-test.example/company/229/icon/11614_just_sad.png"

internal class RegisterResultFragment : Fragment() {
    private val args: RegisterResultFragmentArgs by navArgs()
    private val logger: OneLogger by inject()
    private val appConfigContainer: AppConfigContainer by inject()

    /**
     * Read through the container on every access, so each use sees the current app config.
     */
    private val registrationConfig: CredentialConfigModel
        get() = appConfigContainer.appConfig().credentials.register.config

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own, so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; while it is
        // active it takes every back press and finishes the activity instead of popping the
        // navigation stack.
        setupBackPressedCallback()

        activity?.title = getString(R.string.platform_auth_register_result_nav_title)

        val model = if (args.success) {
            registrationConfig.toRegisterSuccessModel()
        } else {
            // A null title or description argument falls back to the generic failure string, so
            // title = null shows the registration_failed_title text.
            RegisterResultModel(
                title = args.title ?: getString(R.string.registration_failed_title),
                description = args.description ?: getString(R.string.registration_failed_description),
                buttonText = getString(R.string.registration_failed_button),
                imageUrl = FAILURE_IMAGE_URL
            )
        }

        composeView.setContent {
            OneTheme {
                RegisterResultContent(
                    resultModel = model,
                    onPrimaryClick = ::onPrimaryClick,
                    onSecondaryClick = { activity?.finish() }
                )
            }
        }

        return composeView
    }

    /**
     * Success goes to login through the generated direction, and failure returns to the previous
     * back-stack entry.
     */
    internal fun onPrimaryClick() {
        if (args.success) {
            logger.d(RegisterResultFragment::class.java.simpleName, "Go back to login")
            findNavController().navigate(RegisterResultFragmentDirections.toLogin())
        } else {
            logger.d(RegisterResultFragment::class.java.simpleName, "Go back a screen")
            findNavController().popBackStack()
        }
    }

    private fun CredentialConfigModel.toRegisterSuccessModel(): RegisterResultModel =
        RegisterResultModel(
            title = registrationSuccessTitle,
            description = registrationSuccessSubTitle,
            buttonText = registrationSuccessButtonText,
            imageUrl = registrationSuccessImageUrl
        )

    private fun setupBackPressedCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }
}
