/*
 * Shows the code generator's error screen. The error code from the navigation arguments goes
 * through a mapper built from the activity view model's tile data. The result is one model that
 * supplies the headline, image, description, toolbar title and analytics name. The screen is a
 * ComposeView hosting a classic OneInfoView that is filled from that model. Its close button ends
 * the whole activity, and an extra web button appears only when the model asks for one and a
 * widget config exists.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetCodeGenerator.R
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.CodeGeneratorViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.extensions.setToolbarTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

internal class ErrorFragment : Fragment() {

    /**
     * Scoped to the activity, so tile data, widget config and tracking come from the view model
     * shared by the whole flow.
     */
    private val mainViewModel by activityViewModel<CodeGeneratorViewModel>()
    private val errorFragmentArgs: ErrorFragmentArgs by navArgs()
    /**
     * Injection is lazy, so the mapper is created on first use and reads tileData at that moment,
     * not at fragment construction.
     */
    private val errorCodeMapper: ErrorCodeMapper by inject { parametersOf(mainViewModel.tileData) }

    /**
     * Mapped once and cached, then reused by both the view factory and onViewCreated so they
     * describe the same error.
     */
    private val errorCodeModel by lazy {
        errorCodeMapper.mapToErrorModel(errorFragmentArgs.errorCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it survives
            // detach and reattach within that lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    AndroidView(
                        factory = { context ->
                            OneInfoView(context).apply {
                                setup()
                                this.headerView.headerView.setTextStyle(1)
                                this.imageDescriptionView.setTextColorForAppBackground()
                                this.imageDescriptionView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                this.button.setOnClickListener {
                                    // Finishes the host activity instead of navigating back, so
                                    // the whole generator flow closes.
                                    requireActivity().finish()
                                }
                                checkIfShouldShowWebViewButton()
                            }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar title and the screen-view event both come from the mapped model, so each error
        // code can be tracked separately.
        setToolbarTitle(errorCodeModel.navTitle)
        mainViewModel.trackEvent(errorCodeModel.analyticsTitle, eventType = EventType.SCREEN_VIEW)
    }

    /**
     * Inside apply, headline, imageUrl and description resolve against errorCodeModel, and the
     * expression returns that model.
     */
    private fun OneInfoView.setup() = errorCodeModel.apply {
        val errorInfoViewState = OneInfoViewState(
            headerState = OneHeaderViewState(
                headline
            ),
            contentState = OneInfoContentViewState(
                imageUrl = imageUrl,
                body = description,
            ),
            buttonText = getString(R.string.code_generator_close)
        )
        // The label targets the OneInfoView receiver, so this calls the view's own
        // setup(viewState) rather than this extension again.
        this@setup.setup(infoViewState = errorInfoViewState)
    }

    private fun OneInfoView.checkIfShouldShowWebViewButton() {
        // Both the model flag and a non-null tileWidgetConfig are needed; if either is missing, no
        // extra button is added.
        if (errorCodeModel.shouldShowCTAButton) {
            mainViewModel.tileWidgetConfig?.let { config ->
                this.addAdditionalButton(
                    buttonText = config.welcomeScreenWebCTA,
                    style = 2,
                    clickListener = {
                        mainViewModel.openWebUrl(config.welcomeScreenWebUrl, "Info-Webseite")
                    }
                )
            }
        }
    }
}
