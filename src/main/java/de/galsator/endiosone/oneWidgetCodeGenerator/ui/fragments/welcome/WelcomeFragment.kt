/*
 * Shows the code generator's welcome screen by hosting a configured info view inside Compose and
 * letting the user request a code. Texts, image and button labels come from the widget config held
 * by the activity-scoped CodeGeneratorViewModel, and the WelcomeViewModel, built with that model's
 * widget id, does the request. WelcomeInfoViewFactory creates the view once and calls back into
 * this fragment for content, click handlers and style. The composition watches the view model
 * state to disable the button while loading, and its view events to navigate.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetCodeGenerator.config.CodeGeneratorConfigValues
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.CodeGeneratorViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.extensions.setToolbarTitle

import kotlinx.coroutines.flow.FlowCollector

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

internal class WelcomeFragment : Fragment() {

    private val mainViewModel: CodeGeneratorViewModel by activityViewModel()
    /**
     * Read once on first access; if the config is null, the title falls back to empty, no content
     * is set, login counts as not required and no web button appears.
     */
    private val widgetConfigValues: CodeGeneratorConfigValues? by lazy { mainViewModel.tileWidgetConfig }
    /**
     * Resolved by Koin on first access, passing the widget id from the shared view model as its
     * parameter.
     */
    internal val viewModel: WelcomeViewModel by inject {
        parametersOf(mainViewModel.widgetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Ties the composition to the view's lifecycle owner, so it is released when the
        // fragment's view is destroyed, not only when the fragment itself is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        this.setContent {
            OneTheme {
                SubscribeToVmState()
                val vmState = viewModel.state.collectAsState()
                // remember keeps one derived state across recompositions; it changes only when the
                // state moves into or out of Loading, and that change reruns the update lambda
                // below.
                val isLoading by remember { derivedStateOf(WelcomeLoadingCheck(vmState)) }
                AndroidView(
                    factory = WelcomeInfoViewFactory(this@WelcomeFragment),
                    // Block the button while a code is being requested
                    update = { it.button.isEnabled = !isLoading }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(widgetConfigValues?.welcomeScreenNavTitle ?: "")
    }

    @Composable
    internal fun SubscribeToVmState() {
        // Keyed on mainViewModel, which stays the same for this fragment, so the collection starts
        // once and is cancelled when the composition leaves.
        LaunchedEffect(mainViewModel) {
            collectFlowLifeCycleAware(viewModel.viewEvents, collector = object : FlowCollector<StatefulViewModel.ViewEvent> {
                override suspend fun emit(value: StatefulViewModel.ViewEvent) {
                    if (value is StatefulViewModel.ViewEvent.NavigateTo) {
                        findNavController().apply {
                            // Navigation throws for an action the current destination does not
                            // define, so an event that arrives after the screen has already moved
                            // on is ignored.
                            if (currentDestination?.getAction(value.navDirection.actionId) != null) {
                                navigate(value.navDirection)
                            }
                        }
                    }
                }
            })
        }
    }

    internal fun setupStyle(info: OneInfoView) {
        // Set header font to bold
        info.headerView.headerView.setTextStyle(Typeface.BOLD)
        info.imageDescriptionView.setTextColorForAppBackground()
        info.imageDescriptionView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    internal fun setupEvents(info: OneInfoView) {
        info.button.setOnClickListener {
            // Sends false when no config is loaded.
            viewModel.getCode(widgetConfigValues?.isLoginRequired ?: false)
        }
        info.checkIfShouldShowWebViewButton()

    }

    /**
     * Returns the config, or null without touching the view when none is loaded.
     */
    internal fun initialSetup(info: OneInfoView) = widgetConfigValues?.also {
        info.setup(
            infoViewState = OneInfoViewState(
                headerState = OneHeaderViewState(it.welcomeScreenHeadline),
                contentState = OneInfoContentViewState(
                    body = it.welcomeScreenDescription,
                    imageUrl = it.welcomeScreenImageUrl
                ),
                buttonText = it.welcomeScreenCTA
            )
        )
    }

    private fun OneInfoView.checkIfShouldShowWebViewButton() = widgetConfigValues?.also { cfgValues ->
        if (cfgValues.welcomeScreenShouldShowWebCTAButton) {
            this.addAdditionalButton(
                buttonText = cfgValues.welcomeScreenWebCTA,
                style = 2,
                clickListener = {
                    mainViewModel.openWebUrl(
                        url = cfgValues.welcomeScreenWebUrl,
                        analyticsContextName = "Info-Webseite"
                    )
                }
            )
        }
    }

}
