/*
 * Shows the welcome screen with one button to request a new card and one to add an existing card,
 * both forwarded to WelcomeViewModel, which Koin creates with this fragment's widgetId. Each
 * success state fills the toolbar title, the headline and both descriptions.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconWelcomeBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.WelcomeState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.WelcomeViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WelcomeFragment : BaseFragment<WelcomeState, WelcomeViewModel>(
    R.layout.fragment_syrcon_welcome
) {

    private val binding: FragmentSyrconWelcomeBinding by viewBinding(FragmentSyrconWelcomeBinding::bind)

    override val analyticsScreenName: String = "Begrüßung"
    override val viewModel: WelcomeViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onViewCreated, so it runs once per fragment instance
        // and not again when only the view is recreated.
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.syrconWelcomeButtonRequestCard.setOnClickListener {
            // Only the request button records an analytics event before delegating. Adding a card
            // goes straight to the view model.
            trackEvent("Karte beantragen", type = EventType.OPTIONAL_INTERACTION)
            viewModel.onRequestCard()
        }

        binding.syrconWelcomeButtonAddCard.setOnClickListener {
            viewModel.onAddCard()
        }
    }

    override fun onSuccessState(state: WelcomeState) {
        setToolbar(
            title = state.title
        )

        binding.syrconWelcomeHeadline.text = state.headline
        binding.syrconWelcomeDescription.text = state.description
        binding.syrconWelcomeNewCardDescription.text = state.newCardDescription
    }
}
