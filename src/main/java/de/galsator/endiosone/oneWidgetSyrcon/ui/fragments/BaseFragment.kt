/*
 * Base class for screens that links a view model's state stream and its one-off view events to
 * overridable hooks, sends options-menu taps to navigation and records analytics. When the view is
 * created it logs a screen view if a name is set, subscribes to states and events for the life of
 * the view, and only then calls viewModel.onViewCreated. Subclasses supply viewModel and override
 * just the hooks they need, since every default does nothing.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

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
import de.galsator.endiosone.oneWidgetSyrcon.ui.activities.MainActivity
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseFragment<State, ViewModel : BaseViewModel<State>>
    (@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected val navController: NavController by lazy { findNavController() }
    /**
     * The host activity must be MainActivity and already attached, or the cast or requireActivity
     * throws. The value is read once and then cached.
     */
    protected val widgetId by lazy { (requireActivity() as MainActivity).widgetId }
    protected val styles: OneStyles by inject()
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    /**
     * Left null, no screen view is tracked.
     */
    protected open val analyticsScreenName: String? = null
    protected abstract val viewModel: ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onOptionsItemSelected below is not called for menu items.
        setHasOptionsMenu(true)
        analyticsScreenName?.let { trackEvent(it, type = EventType.SCREEN_VIEW) }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never ends up with duplicate observers.
        viewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success<*> -> onSuccessState(it.data as State)
                is StatefulViewModel.State.Empty -> onEmptyState()
                is StatefulViewModel.State.NetworkError -> onNetworkErrorState(it.code, it.error)
                is StatefulViewModel.State.Error -> onErrorState(it.error)
                is StatefulViewModel.State.NoConnectionError -> onNoConnectionErrorState()
            }
        }
        // NavigateTo is handled here for every subclass, and all other events go to the hooks.
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> navController.navigate(it.navDirection)
                is StatefulViewModel.ViewEvent.Progress -> onProgressEvent(it.showProgress)
                is StatefulViewModel.ViewEvent.Message -> onMessageEvent(it.message)
                is StatefulViewModel.ViewEvent.Action -> onActionEvent(it.args)
            }
        }
        // Called after both observers are registered, so they are in place for whatever this call
        // emits.
        viewModel.onViewCreated()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to the destination whose id matches the menu item, and falls back to the
        // default handling when there is no match.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    open fun onSuccessState(state: State) {}
    open fun onErrorState(error: String) {}
    open fun onEmptyState() {}
    open fun onNoConnectionErrorState() {}
    open fun onNetworkErrorState(code: Int, error: String) {}
    open fun onMessageEvent(message: String) {}
    open fun onProgressEvent(showProgress: Boolean) {}
    open fun onActionEvent(args: Array<out Any?>) {}

    /**
     * The parameter order differs from the helper's (type, name, detail), so callers pass name and
     * detail by position and type by name.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }

}
