/*
 * Lists the widget deeplink destinations offered by the link service, excluding the
 * "one_widget_css_pricecap" type, and navigates to the one the user taps. A screen-view event is
 * tracked once when the fragment is created, and every tap tracks a deeplink event with that
 * destination's title. The navigation source is built from the session's config values, with
 * fallbacks when those values are missing.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.externalLinks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcExternalLinksBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

internal class ExternalLinksFragment : Fragment(R.layout.fragment_epc_external_links) {

	private val sessionViewModel by activityViewModel<SessionViewModel>()
	private val binding: FragmentEpcExternalLinksBinding by viewBinding(FragmentEpcExternalLinksBinding::bind)
	/**
	 * Resolved lazily from Koin's global container on first access rather than through the
	 * fragment's own scope.
	 */
	private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()
	/**
	 * Read from the activity-scoped session view model on first use and then cached for this
	 * fragment's lifetime.
	 */
	private val epcConfigValues: EpcConfigValues? by lazy { sessionViewModel.cssConfigValues }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		sessionViewModel.trackEvent("Menü", type = EventType.SCREEN_VIEW)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.budgetBillingFragmentExternalLinksRecyclerView.adapter =
			WidgetDeeplinkAdapter(deeplinkService.getWidgetDeeplinkDestinations().filter { it.widgetType != "one_widget_css_pricecap" }) {
				goToDeeplinkDestination(it)
			}
	}

	/**
	 * If no config values are present, the source widget id becomes -1 and the type becomes the
	 * string "null", since toString on a null value returns that text.
	 */
	private fun goToDeeplinkDestination(deeplinkDestination: WidgetDeeplinkDestination) {
		deeplinkService.navigateTo(
			OneWidgetLinkService.NavigationParams(
				source = OneWidgetLinkService.Source.Widget(
					widgetId = epcConfigValues?.provideWidgetId ?: -1L,
					widgetType = epcConfigValues?.provideWidgetType.toString(),
				),
				destination = OneWidgetLinkService.Destination.Widget(
					widgetId = null,
					widgetType = deeplinkDestination.widgetType,
				),
			),
		)
		// Tracked after navigateTo returns, labelled with the destination title resolved from its
		// string resource.
		sessionViewModel.trackEvent(
			"Menü",
			resources.getString(deeplinkDestination.title),
			EventType.DEEPLINK,
		)
	}
}
