/*
 * Shows the info screen of the e-charging widget, using the info section of the configuration held
 * by the activity-scoped MainEChargingViewModel. When the view is created, it sends the info title
 * to the host's toolbar listener and renders the info config in the info view. When the config
 * enables it and the URL is a valid one, it adds a button that opens that URL through
 * OneWidgetLinkService and tracks that as a screen view. It
 * also wires the main button to navigate to the map with this fragment's widget id. The listener
 * is set in onAttach, so it must exist before onViewCreated runs.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.info

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.ui.config.info.isValidWebLink
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetEChanging.ui.viewstates.mapping.toViewState
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingInfoBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InfoEChargingFragment : Fragment(R.layout.fragment_e_charging_info) {

    private val binding by viewBinding(FragmentEChargingInfoBinding::bind)

    private val navArgs by navArgs<InfoEChargingFragmentArgs>()

    private val mainViewModel: MainEChargingViewModel by activityViewModel()

    private val widgetLinkService: OneWidgetLinkService by inject()

    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainConfig = mainViewModel.widgetConfigValues
        val title = mainConfig?.info?.title
        // Runs before the null check below, so a missing config still sets the toolbar title, as
        // an empty string.
        onToolbarTitleChangeListener.onToolbarTitleChanged(title.orEmpty())

        // With no config or no info section, the method stops here, and the view gets no setup and
        // no button listener.
        val infoConfig = mainViewModel.widgetConfigValues?.info ?: return
        with(binding.fragmentEChargingInfoView) {
            setup(
                infoConfig.toViewState(),
            )

            if (infoConfig.shouldShowWebViewButton && infoConfig.webUrl.isValidWebLink) {
                addAdditionalButton(
                    infoConfig.webViewButtonText,
                    2,
                ) {
                    openWebLink(infoConfig.webUrl)
                }
            }

            button.setOnClickListener {
                // The widget id comes from this fragment's own navigation arguments and is passed
                // on to the map destination.
                val action =
                    InfoEChargingFragmentDirections.infoToMap(navArgs.widgetId, null)
                findNavController().navigate(action)
            }
        }
    }

    private fun openWebLink(url: String) {
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(
                    url = url,
                ),
            ),
        )
        // Logged on every tap of the web button, after the navigation request has been made.
        mainViewModel.trackEvent(
            "Webseite",
            type = EventType.SCREEN_VIEW,
        )
    }
}
