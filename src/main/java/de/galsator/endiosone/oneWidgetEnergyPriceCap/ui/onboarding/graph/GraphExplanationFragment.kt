/*
 * Shows the onboarding screen that explains how to read the price-cap graph. When the view is
 * created, it records a screen-view event and colors the three labels. It then fills the texts,
 * image and button label from the session's onboarding config. A button click is passed to
 * GraphExplanationViewModel, and the fragment observes that view model's events to navigate with
 * the nav controller.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.graph

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.HowToReadTheGraphConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcGraphExplanationBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SharedSessionsViewModelFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class GraphExplanationFragment :
    SharedSessionsViewModelFragment(R.layout.fragment_epc_graph_explanation) {

    private val binding by viewBinding(FragmentEpcGraphExplanationBinding::bind)

    /**
     * Resolved once, on first access. It is null when the session has no config values, and then
     * the texts, image and button label keep whatever the layout defines.
     */
    private val configsValues by lazy { sessionViewModel.cssConfigValues?.onboardingConfigValues }

    /**
     * The widget id from the shared session view model is passed to Koin as the constructor
     * parameter for this view model.
     */
    private val viewModel by viewModel<GraphExplanationViewModel> {
        parametersOf(sessionViewModel.widgetId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionViewModel.trackEvent(
            name = "Onboarding 1",
            type = EventType.SCREEN_VIEW,
        )
        // Unwrapped once so the helpers below can run as extensions on a non-null binding.
        val currentBinding = binding!!
        currentBinding.setTextColors()

        configsValues?.let {
            currentBinding.setTextsAndImage(it.howToReadTheGraph)
            currentBinding.fragmentGraphExplanationNextButton.text = it.buttonText
        }

        // The click only asks the view model to decide the next screen; navigation happens in the
        // observer below.
        currentBinding.fragmentGraphExplanationNextButton.setOnClickListener {
            viewModel.goToNextFragment()
        }

        // Only NavigateTo events are acted on and all others are ignored. Observing with
        // viewLifecycleOwner ties the subscription to this view's lifetime.
        viewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            if (event is StatefulViewModel.ViewEvent.NavigateTo) {
                findNavController().navigate(event.navDirection)
            }
        }
    }

    /**
     * The safe cast skips any bound view that is not a TextView instead of throwing. Each TextView
     * gets the color that contrasts with the app background.
     */
    private fun FragmentEpcGraphExplanationBinding.setTextColors() {
        listOf(
            fragmentCssEpcPrognose,
            fragmentCssEpcBisher,
            fragmentCssMeterEpcGarantie,
        ).forEach { view ->
            (view as? TextView)?.setTextColor(getContrastingColorForAppBackground())
        }
    }

    /**
     * The image is loaded from the configured URL, and the three body texts and the header title
     * come from the same config object.
     */
    private fun FragmentEpcGraphExplanationBinding.setTextsAndImage(configValues: HowToReadTheGraphConfigValues) {
        fragmentCssEpcImage.load(configValues.imageUrl)

        fragmentCssEpcBisher.text = configValues.bisherBodyText
        fragmentCssEpcPrognose.text = configValues.prognoseBodyText
        fragmentCssMeterEpcGarantie.text = configValues.garantieBodyText
        fragmentCssEpcTitle.title.text = configValues.header
    }
}
