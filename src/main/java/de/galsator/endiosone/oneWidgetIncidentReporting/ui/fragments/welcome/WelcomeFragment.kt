/*
 * Shows the incident reporting welcome page. The toolbar title, headline, image and call-to-action
 * text come from the tile widget config held by the activity-wide view model. The header text is
 * then made bold, and the button navigates to the map step. All setup runs in onViewCreated, after
 * the binding has a view to bind to.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.welcome

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentWelcomeBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Info page and call to action to start the process
 */
class WelcomeFragment : Fragment(R.layout.incident_reporting_fragment_welcome) {

    private val binding by viewBinding(IncidentReportingFragmentWelcomeBinding::bind)

    /**
     * Scoped to the activity through Koin, so this fragment reads the same instance, and the same
     * config, as the other screens of the flow.
     */
    private val mainViewModel: IncidentReportingViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfigData()
        setupStyle()
        setupEvents()
    }

    private fun setupConfigData() {
        when (val config = mainViewModel.tileWidgetConfig) {
            // Without a config nothing is filled in. The info view keeps its layout defaults and
            // the toolbar title is left untouched.
            null -> {}
            else -> with(binding.welcomeOneInfoView) {
                setToolbarTitle(config.welcomeScreenNavTitle)
                // A single view state carries headline, image URL and button text together.
                setup(
                    OneInfoViewState(
                        headerState = OneHeaderViewState(
                            header = config.welcomeScreenHeadline,
                        ),
                        contentState = OneInfoContentViewState(
                            imageUrl = config.welcomeScreenImageUrl,
                        ),
                        buttonText = config.welcomeScreenCTA,
                    ),
                )
            }
        }
    }

    /**
     * Bold is applied to the nested header text view only, not to the rest of the info view.
     */
    private fun setupStyle() = with(binding) {
        welcomeOneInfoView.headerView.headerView.setTextStyle(
            Typeface.BOLD,
        )
    }

    private fun setupEvents() = with(binding) {
        // The click on the call-to-action button moves the flow on to the map fragment.
        welcomeOneInfoView.button.setOnClickListener {
            safeNavigate(destination = WelcomeFragmentDirections.navToMapFragment())
        }
    }
}
