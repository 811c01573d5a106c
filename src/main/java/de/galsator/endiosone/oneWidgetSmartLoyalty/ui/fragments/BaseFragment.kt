/*
 * Connects a view model's state stream and its one-off view events to overridable hooks, so
 * subclasses only implement the cases they need. In onViewCreated it turns on the options menu,
 * logs a screen view when a name is set, and then observes state and events against the view
 * lifecycle. Each state subtype goes to one on…State hook. Navigation events are handled here
 * directly, and the other events go to hooks. The view model's onViewCreated runs last, after both
 * observers are attached, so whatever it posts reaches them.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.activities.MainActivity
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseFragment<State, ViewModel : BaseViewModel<State>>(@LayoutRes layoutId: Int) :
    Fragment(layoutId) {

    /**
     * Lazy because findNavController only works once the fragment sits in a navigation host, so it
     * must not be read before attachment.
     */
    protected val navController: NavController by lazy { findNavController() }
    /**
     * Cast to MainActivity, so any other host activity throws a ClassCastException on first read,
     * which is deferred until then by lazy.
     */
    protected val widgetId by lazy { (requireActivity() as MainActivity).widgetId }
    protected val styles: OneStyles by inject()

    /**
     * Subclasses supply this, usually by delegation; it is first read in onViewCreated.
     */
    protected abstract val viewModel: ViewModel

    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }
    /**
     * Left null, no screen-view event is sent; subclasses override it with the name to log.
     */
    protected open val analyticsScreenName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        analyticsScreenName?.let { trackEvent(it, type = EventType.SCREEN_VIEW) }
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when {
                // The payload is cast unchecked to State, so a Success holding another type only
                // fails when a hook uses it.
                state is StatefulViewModel.State.Success<*> -> onSuccessState(state.data as State)
                state is StatefulViewModel.State.Empty -> onEmptyState()
                state is StatefulViewModel.State.NetworkError<*> -> onNetworkErrorState(
                    state.code,
                    state.error
                )
                // Subtypes not listed in this when are ignored without any hook being called.
                state is StatefulViewModel.State.Error<*> -> onErrorState(state.error)
                state is StatefulViewModel.State.NoConnectionError -> onNoConnectionErrorState()
            }
        }
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when {
                viewEvent is ViewEvent.NavigateTo -> navController.navigate(viewEvent.navDirection)
                viewEvent is ViewEvent.Progress -> onProgressEvent(viewEvent.showProgress)
                viewEvent is ViewEvent.Message -> onMessageEvent(viewEvent.message)
                viewEvent is ViewEvent.Action -> onActionEvent(viewEvent.args)
            }
        }
        viewModel.onViewCreated()
    }

    /**
     * Navigates to the destination whose id matches the menu item, and only defers to the default
     * handling when there is no such destination.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)

    /**
     * Parameters are reordered to the helper's type, name, detail order, so callers can name just
     * the ones they set.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }

    /**
     * All hooks default to no-ops, so an unhandled state or event leaves the screen unchanged.
     */
    open fun onSuccessState(state: State) = Unit
    open fun onErrorState(error: String) = Unit
    open fun onEmptyState() = Unit
    open fun onNetworkErrorState(code: Int, error: String) = Unit
    open fun onNoConnectionErrorState() = Unit
    open fun onMessageEvent(message: String) = Unit
    open fun onActionEvent(args: Array<out Any>) = Unit
    open fun onProgressEvent(showProgress: Boolean) = Unit

}
