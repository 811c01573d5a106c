/*
 * Gives every screen fragment a common Compose host and the same activity-level wiring.
 * onCreateView builds a ComposeView that draws the subclass's ScreenContent inside OneTheme.
 * onViewCreated then sets the action bar title, attaches the deeplink option menu when allowed,
 * and logs a screen-view analytics event. State is shared through the activity-scoped
 * MainViewModel, so all fragments of one activity see the same instance.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

abstract class BaseFragment : Fragment() {

    val mainViewModel: MainViewModel by activityViewModel()

    protected abstract val toolBarTitle: String

    protected abstract val analyticsScreenName: String

    protected open val showOptionMenu: Boolean = true

    /**
     * Resolved lazily from the global Koin container, but first read during construction by
     * deeplinkMenuList's initializer, so Koin must be started before any subclass is instantiated.
     */
    val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()

    // Deeplink destinations of the other widgets; this widget's own entry is left out
    val deeplinkMenuList: List<WidgetDeeplinkDestination> =
        deeplinkService.getWidgetDeeplinkDestinations().filter {
            it.widgetType != "one_widget_css_messages"
        }

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.css_messages_menu,
        ::optionsItemSelected
    )

    @Composable
    protected abstract fun ScreenContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ScreenContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = toolBarTitle

        // Adds the menu only when the subclass permits it and at least one other widget is
        // available to link to; binding it to viewLifecycleOwner removes it when the view is
        // destroyed.
        if (showOptionMenu && deeplinkMenuList.isNotEmpty()) {
            (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        }
        mainViewModel.sendAnalyticsEvent(EventType.SCREEN_VIEW, analyticsScreenName)
    }

    protected fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuFragment) {
            findNavController().navigate(R.id.menuFragment)
        }
        // Returns true only for the item it handled, so other items fall through to other
        // handlers.
        return item.itemId == R.id.menuFragment
    }

    fun restartWidget() {
        // Finishing first and then starting the same intent relaunches the activity from scratch;
        // when the fragment is detached, nothing happens.
        activity?.let { activity ->
            activity.finish()
            startActivity(activity.intent)
        }
    }
}
