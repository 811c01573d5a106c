/*
 * Shows a menu of deeplink destinations for one widget. Whenever the view model's state becomes
 * Success, its list is bound to the RecyclerView and the list title is taken from the shared
 * widget config. A tap is routed by its widget type string: history and help get their own
 * handling, and any other value is passed on as a navigation path. Every tap is also logged as an
 * analytics event.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.menu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterMenuBinding
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : BaseFragment<List<WidgetDeeplinkDestination>>() {
    override val layoutId: Int = R.layout.fragment_css_meter_menu
    private val binding by viewBinding(FragmentCssMeterMenuBinding::bind)

    /**
     * Koin builds the view model with this fragment's widgetId, so its state belongs to this
     * widget.
     */
    override val viewModel: MenuViewModel by viewModel { parametersOf(widgetId) }

    override val navBarTitle: String
        get() = resources.getString(R.string.css_meter_menu_nav_bar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlowLifeCycleAware(viewModel.state) {
            // Only Success changes the screen, and each one replaces the adapter with a new one.
            // Every other state leaves the list and title as they are.
            when (it) {
                is StatefulViewModel.VmState.Success -> {
                    // Recycler View Update
                    binding.fragmentCssMeterMenuRecyclerView.adapter =
                        WidgetDeeplinkAdapter(it.data) { deeplinkDestination ->
                            this.menuOptionClicked(deeplinkDestination)
                        }

                    binding.viewCssMeterMenuListTitle.apply {
                        // Color
                        setTextColorForAppBackground(this)

                        // Text
                        val strCssMeterMenuListTitle =
                            sharedViewModel.widgetConfigValues?.menuPage?.menuListTitle.orEmpty()
                        // The title is an empty string when the config, its menu page or its list
                        // title is null.
                        text = strCssMeterMenuListTitle
                    }
                }

                else -> {
                    // nothing to do
                }
            }
        }
    }

    //region Menu Options

    private fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        // Navigation runs in a coroutine in the view model's scope. The analytics call below does
        // not wait for it.
        viewModel.viewModelScope.launch {
            when (deeplinkDestination.widgetType) {
                "HISTORY" -> {
                    viewModel.goToHistory()
                }

                "HELP" -> {
                    // Help is shown only while the fragment has a context, and is skipped silently
                    // otherwise.
                    context?.also {
                        with(OneHelpService) { it.showHelp(widgetId) }
                    }
                }

                else -> {
                    // Just navigate the path
                    viewModel.goToDeeplinkDestination(deeplinkDestination.widgetType)
                }
            }
        }
        // Logged for every tap, whichever branch ran, using the destination's title resource as
        // the label.
        viewModel.analyticsHelper.trackEvent(
            EventType.DEEPLINK,
            "Menü",
            getString(deeplinkDestination.title)
        )
    }

    //endregion
}
