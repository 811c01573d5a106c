/*
 * Shows an error screen whose headline, description and image come from the widget's config
 * values, and offers two ways to leave it. A screen-view event is logged when the fragment is
 * created. Once the view exists, the info view is filled, then styled, then given its button
 * handlers, in that order. The back button pops the navigation stack. The extra exit button sends
 * a widget refresh result for the current widget id through the activity.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.config.SimplyXConfigValues
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXFragmentErrorBinding
import de.galsator.endiosone.oneWidgetSimplyX.ui.extensions.sendWidgetRefreshIntentResult
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.BaseFragment

class ErrorFragment : BaseFragment(R.layout.one_widget_simply_x_fragment_error) {

    private val binding by viewBinding(OneWidgetSimplyXFragmentErrorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so it fires once per fragment instance
        // and not again when only the view is recreated.
        mainViewModel.trackEvent("Fehler", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfigData()
        setupStyle()
        setupEvents()
    }

    /**
     * Falls back to an empty title when no config values are available.
     */
    override val navBarTitle: String get() = widgetConfigValues?.errorNavTitle ?: ""

    /**
     * When the config is null, apply never runs and the info view is not set up; onViewCreated
     * ignores the returned value.
     */
    private fun setupConfigData(): SimplyXConfigValues? = widgetConfigValues?.apply {
        binding.errorInfoView.setup(
            OneInfoViewState(
                headerState = OneHeaderViewState(
                    header = errorHeadline
                ),
                contentState = OneInfoContentViewState(
                    body = errorDescription,
                    imageUrl = errorImageUrl
                ),
                buttonText = getString(R.string.simply_x_back)
            )
        )
    }

    private fun setupStyle(): OneTextView = binding.errorInfoView.run {
        headerView.headerView.apply {
            this.setTextStyle(1)
        }
        imageDescriptionView.apply {
            setTextColorForAppBackground()
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    private fun setupEvents(): OneButton = binding.errorInfoView.run {
        button.setOnClickListener { findNavController().navigateUp() }
        addAdditionalButton(
            getString(R.string.simply_x_exit),
            2
        ) {
            // widgetId comes from BaseFragment; requireActivity needs the fragment to still be
            // attached when the button is tapped.
            requireActivity().sendWidgetRefreshIntentResult(widgetId)
        }
    }
}
