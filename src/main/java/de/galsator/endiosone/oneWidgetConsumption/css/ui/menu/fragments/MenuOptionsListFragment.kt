/*
 * Shows a menu of widget deeplink destinations, taken from the current state of a view model
 * shared with the host activity, under a title from its menu config. Choosing an entry opens the
 * tips web URL, shows help for this widget, or navigates to another widget through the link
 * service, and then logs a deeplink analytics event. A screen-view event is logged once per
 * fragment instance.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssMenuOptionsListBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuScreenConfigValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class MenuOptionsListFragment : Fragment(R.layout.fragment_consumption_css_menu_options_list) {

    private val binding by viewBinding(FragmentConsumptionCssMenuOptionsListBinding::bind)

    /**
     * Scoped to the activity, so this fragment sees the list state already loaded there rather
     * than loading its own.
     */
    private val menuOptionsListViewModel: MenuOptionsListViewModel by activityViewModel()

    /**
     * Lazy, so the config is read once on first use; later changes to the view model's property
     * are not picked up.
     */
    private val menuScreenConfigsValues: MenuScreenConfigValues? by lazy { menuOptionsListViewModel.menuScreenConfigValues }

    private val deeplinkService: OneWidgetLinkService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so a view recreation alone does not log it again.
        menuOptionsListViewModel.trackEvent(
            "Menü",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewConsumptionMenuListTitle.apply {
            text = menuScreenConfigsValues?.menuListTitle
            setTextColorForAppBackground()
        }

        // The state is read once, not observed; when it is null no adapter is set and the list
        // stays empty. Only a Success state holding the destinations sets an adapter.
        val state = menuOptionsListViewModel.state().value
        if (state is StatefulViewModel.State.Success<*>) {
            @Suppress("UNCHECKED_CAST") val data =
                (state as StatefulViewModel.State.Success<List<WidgetDeeplinkDestination>>).data
            binding.fragmentConsumptionCssMenuOptionsListRecyclerView.adapter =
                WidgetDeeplinkAdapter(data) { optionSelected(it) }
        }
    }

    private fun optionSelected(destination: WidgetDeeplinkDestination) {
        // "TIPS" and "HELP" are handled here. Help is skipped when the fragment has no context.
        // Every other type becomes a widget deeplink.
        when (destination.widgetType) {
            "TIPS" -> openWebLink(menuScreenConfigsValues?.menuTipsURL ?: "")
            "HELP" -> context?.let { with(OneHelpService) { it.showHelp(menuOptionsListViewModel.widgetId) } }
            else -> goToDeeplinkDestination(destination.widgetType)
        }
        // Logged after every selection, whichever branch ran, with the localized title as the
        // element.
        menuOptionsListViewModel.trackEvent(
            "Menü",
            detail = resources.getString(destination.title),
            type = EventType.DEEPLINK
        )
    }

    private fun goToDeeplinkDestination(widgetType: String) {
        val destination = OneWidgetLinkService.Destination.Widget(null, widgetType)
        val navParams = OneWidgetLinkService.NavigationParams(
            OneWidgetLinkService.Source.Widget(menuOptionsListViewModel.widgetId, "one_widget_css_consumption"),
            destination
        )
        deeplinkService.navigateTo(navParams)
    }

    private fun openWebLink(url: String) {
        val destination = OneWidgetLinkService.Destination.WebUrl(url)
        // Web links use the Other source, not the widget source used for widget navigation.
        val navParams = OneWidgetLinkService.NavigationParams(OneWidgetLinkService.Source.Other, destination)
        deeplinkService.navigateTo(navParams)
    }
}
