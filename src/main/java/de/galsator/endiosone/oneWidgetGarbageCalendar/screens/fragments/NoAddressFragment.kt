/*
 * Shows the welcome screen for when no address is set yet. It fills the headline, body text,
 * button label and illustration from config values in the activity-scoped view model. It logs a
 * screen-view event and sends the user to the zip-code screen when they tap the button.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentNoAddressBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class NoAddressFragment: Fragment(R.layout.fragment_no_address) {

    private val binding by viewBinding(FragmentNoAddressBinding::bind)

    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(viewModel.widgetId) }

    /**
     * Scoped to the activity, so this fragment reads the same view-model instance and config
     * values as the other screens in that activity.
     */
    private val viewModel: GarbageCalendarViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycle scope, so the event is never sent if the fragment is
        // destroyed during the short delay.
        lifecycleScope.launch {
            delay(5)
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Begrüßung")
        }

        binding.addAddressButton.setOnClickListener {
            findNavController().navigate(NoAddressFragmentDirections.welcomeToZipScreen())
        }

        // Config values are read once here and not observed, so later changes appear only when the
        // view is recreated.
        binding.headlineView.setText(viewModel.configValues?.welcomeScreenHeadline)
        binding.sublineView.setText(viewModel.configValues?.welcomeScreenText)
        binding.addAddressButton.setText(viewModel.configValues?.welcomeScreenCta)
        binding.iconView.load(viewModel.configValues?.welcomeScreenIllustration)
    }
}
