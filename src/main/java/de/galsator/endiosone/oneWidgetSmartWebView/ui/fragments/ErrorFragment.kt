/*
 * Shows a full-screen error page built from the error screen config in the shared view model. It
 * has a home button that finishes the host activity, and a retry button that re-validates the
 * config and pops back to the previous screen. The config is read lazily once from
 * mainViewModel.tileWidgetConfig, so this fragment instance does not see later changes to that
 * config. Every text falls back to an empty string when the config or its field is null.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui.fragments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.findNavController

import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetSmartWebView.config.page.ErrorScreenConfig

class ErrorFragment : ComposeFragment() {

    /**
     * Lazy, so mainViewModel is first read when a screen value is needed; null when no tile widget
     * config is present.
     */
    private val config: ErrorScreenConfig? by lazy {
        mainViewModel.tileWidgetConfig?.errorScreenConfig
    }

    private companion object {
        @Deprecated("Migrate to onlineAssets")
        const val ERROR_IMAGE_URL = "https://images.example/undefinedicon/5c20efcb-7c9d-419f-272d-aced85059c29.png"
    }

    /**
     * Built from the same lazily read config, so the title stays fixed once first read; it is null
     * when the config or its navTitle is missing.
     */
    override val toolBarTitle: String? by lazy {
        config?.navTitle
    }

    @Composable
    override fun ScreenContent() {
        // AndroidView hosts the classic OneInfoView inside Compose. The factory runs only when the
        // view is created, so the state set here is not refreshed on recomposition.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                OneInfoView(context).apply {
                    setup(
                        OneInfoViewState(
                            headerState = OneHeaderViewState(
                                header = (config?.header) ?: ""
                            ),
                            contentState = OneInfoContentViewState(
                                imageUrl = ERROR_IMAGE_URL,
                                body = (config?.footer) ?: ""
                            ),
                            buttonText = config?.homeButtonText
                        )
                    )
                    // The main button ends the whole host activity instead of navigating back
                    // inside the graph.
                    this.button.setOnClickListener {
                        activity?.finish()
                    }
                    // Retry: re-validate the config and go back to the previous screen
                    this.addAdditionalButton(
                        buttonText = config?.retryButtonText ?: "",
                        style = 2,
                        clickListener = {
                            mainViewModel.validateConfig()
                            findNavController().popBackStack()
                        }
                    )
                }
            },
        )
    }
}
