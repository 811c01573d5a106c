/*
 * Abstract base for city-guide fragments that share one OneWidgetCityGuideViewModel scoped to the
 * host activity. On creation it records a screen-view analytics event under the subclass's screen
 * name. Once a view exists, it shows a lost-connection toast whenever the network state reports no
 * connection.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneWidgetCityGuide.config.CityGuideConfigValues
import de.galsator.endiosone.oneWidgetCityGuide.ui.viewmodel.OneWidgetCityGuideViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base Fragment
 */
abstract class CityGuideBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
	protected abstract val analyticsScreenName: String
	/**
	 * Koin resolves this with the activity as owner, so every fragment in the same activity gets
	 * the same instance.
	 */
	val guideViewModel: OneWidgetCityGuideViewModel by activityViewModel()
	val configValues: CityGuideConfigValues? get() = guideViewModel.configValues

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycleScope.launch {
			// The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
			// destroyed before the 5 ms delay ends.
			delay(5L)
			guideViewModel.trackAnalyticsEvent(
				contextName = analyticsScreenName,
				eventType = EventType.SCREEN_VIEW
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
		// is destroyed and does not pile up when the view is recreated.
		guideViewModel.networkStateLiveData.observe(viewLifecycleOwner) { networkState ->
			if (networkState == NetworkState.NO_CONNECTION) {
				showLostConnectionToast()
			}
		}
	}
}
