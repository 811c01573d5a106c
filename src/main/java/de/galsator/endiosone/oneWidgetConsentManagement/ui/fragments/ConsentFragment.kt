/*
 * Shows a consent screen that puts a OneInfoView, built from the app config's consent layout,
 * inside a Compose host, and lets subclasses supply its content, toolbar title, view model and
 * analytics name. Once the config is present, the composition records one screen view and starts
 * collecting the subclass view model's state and events. Loading state switches a progress bar on
 * or off. Navigation events either finish the host activity or go through the nav controller, and
 * action events are passed to a subclass hook. With no consent layout configured, nothing is drawn
 * and the title stays unchanged.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

/**
 * This fragment helps to build consent viewer using [OneInfoView]
 * by inheriting from this class you should just override two fields and two methods
 * and everything will be set up.
 * For having a progress bar you should provide [StatefulViewModel] for this class,
 * then the visibility of progressbar will be automatically handled.
 */
abstract class ConsentFragment<T> : Fragment() {

    /**
     * Both are looked up through Koin's global context on first use, not when the fragment is
     * constructed.
     */
    private val colors: Colors.Common by GlobalContext.get().inject()
    private val appConfigContainer: AppConfigContainer by GlobalContext.get().inject()
    /**
     * Null when the app config has no consent layout, which leaves the screen empty.
     */
    val applicationConsentConfig: ApplicationConsentLayoutModel? by lazy { appConfigContainer.appConfig().applicationConsentLayout }

    /**
     * Scoped to the host activity, so sibling fragments share it; it is used here only for
     * analytics.
     */
    private val mainViewModel: ConsentManagementViewModel by activityViewModel()
    /**
     * Its state flow drives the spinner and its viewEvents flow drives navigation and actions.
     */
    protected abstract val viewModel: StatefulViewModel<T>
    /**
     * Null skips the screen-view event.
     */
    protected abstract val analyticsScreenName: String?

    private val progressBar: ProgressBar by lazy {
        // The size is a multiple of the grid dimension; with 40 px it is a 120 by 120 px square
        // with 40 px padding on each side, centered and hidden at first.
        val progressBar = ProgressBar(requireContext())
        val px = progressBar.resources.getDimensionPixelSize(R.dimen.five_grid_unit)
        progressBar.layoutParams = FrameLayout.LayoutParams(px * PADDING_MULTIPLIER, px * PADDING_MULTIPLIER).also { it.gravity = Gravity.CENTER }
        progressBar.setPadding(px, px, px, px)
        progressBar.visibility = View.GONE
        progressBar
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when it is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                OneTheme {
                    applicationConsentConfig?.let {
                        ConsentScreen(it)
                        // The Unit key runs the block once each time this part enters the
                        // composition, so recompositions do not send repeat screen views.
                        LaunchedEffect(Unit) {
                            analyticsScreenName?.let {
                                mainViewModel.trackEvent(name = it, type = EventType.SCREEN_VIEW)
                            }
                        }
                    }
                }
            }
        }

    @Composable
    private fun ObserveViewModel() {
        // Each flow gets its own effect because a collection suspends for as long as it runs, so
        // one effect could never reach a second collection.
        LaunchedEffect(Unit) {
            collectFlowLifeCycleAware(viewModel.state) {
                progressBar.visibleOrGone(it is StatefulViewModel.VmState.Loading)
            }
        }
        LaunchedEffect(Unit) {
            collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
                when (event) {
                    is StatefulViewModel.ViewEvent.NavigateTo -> {
                        // This direction type finishes the whole activity instead of going through
                        // the nav graph.
                        if (event.navDirection is FinishActivityDirection) {
                            this@ConsentFragment.activity?.finish()
                        } else {
                            findNavController().navigate(event.navDirection)
                        }
                    }
                    is StatefulViewModel.ViewEvent.Action -> {
                        onActionEvent(event.args)
                    }
                    else -> {}
                }
            }
        }
    }

    @Composable
    private fun ConsentScreen(model: ApplicationConsentLayoutModel) {
        // Called only from here, so collection starts only when a consent config exists.
        ObserveViewModel()
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The factory builds and styles the view once, and update then runs the subclass hook
            // on the view it built.
            AndroidView(modifier = Modifier.fillMaxSize(), factory = {
                OneInfoView(it).apply {
                    setup(model.infoViewState)
                    headerView.headerView.setTextColor(colors.primary)
                    bodyView.gravity = Gravity.CENTER
                    bodyView.setTextColor(contrastingColorForAppBackground)
                    imageDescriptionView.gravity = Gravity.CENTER
                    imageDescriptionView.setTextColor(contrastingColorForAppBackground)
                    // The bottom placeholder is made visible so the spinner added to it can
                    // appear.
                    placeholderBottom.visible()
                    (progressBar.parent as? ViewGroup)?.removeView(progressBar)
                    placeholderBottom.addView(progressBar)
                }
            }, update = {
                onInfoViewUpdate(it)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title comes from the subclass extension and is left as it is when there is
        // no config.
        applicationConsentConfig?.let {
            activity?.title = it.toolbarTitle
        }
    }

    /**
     * You must override this method and return the view state for your info view.
     */
    abstract val ApplicationConsentLayoutModel.infoViewState: OneInfoViewState

    /**
     * You must override this method and return the title for your info view.
     */
    abstract val ApplicationConsentLayoutModel.toolbarTitle: String

    /**
     * You can override this method and update [OneInfoView].
     */
    internal open fun onInfoViewUpdate(infoView: OneInfoView) {}

    /**
     * You can override this method and handle action events happened inside viewModel, these event should sent as [StatefulViewModel.ViewEvent.Action].
     */
    open fun onActionEvent(args: Array<out Any?>) {}

    /**
     * Forwards to the activity-scoped view model, with name and detail null by default.
     */
    fun trackEvent(name: String? = null, detail: String? = null, eventType: EventType) = mainViewModel.trackEvent(name, detail, eventType)

    private companion object {
        const val PADDING_MULTIPLIER: Int = 3
    }
}
