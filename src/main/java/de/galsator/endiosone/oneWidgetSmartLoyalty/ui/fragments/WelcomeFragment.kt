/*
 * Shows the loyalty welcome screen and hands its two actions to a WelcomeViewModel that Koin
 * creates for this fragment's widgetId. The view model is told onCreate when the fragment is
 * created. Each WelcomeState passed to onSuccessState fills the toolbar, the texts and both button
 * labels. The request-card button logs an optional interaction and then has the view model open a
 * URL with the fragment's context. The add-card button only forwards to the view model.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyWelcomeBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.WelcomeState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.WelcomeViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WelcomeFragment : BaseFragment<WelcomeState, WelcomeViewModel>(R.layout.fragment_smart_loyalty_welcome) {

    private val binding: FragmentSmartLoyaltyWelcomeBinding by viewBinding(FragmentSmartLoyaltyWelcomeBinding::bind)

    override val analyticsScreenName: String = "Begrüßung"

    /**
     * widgetId is passed as the injection parameter, so the resolved view model is tied to this
     * widget instance.
     */
    override val viewModel: WelcomeViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated from the back stack.
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached per created view, because a recreated view gets a fresh binding
        // without them.
        binding.smartLoyaltyWelcomeButtonRequestCard.setOnClickListener {
            trackEvent("Karte beantragen", type = EventType.OPTIONAL_INTERACTION)
            viewModel.openRequestCardUrl(requireContext())
        }
        binding.smartLoyaltyWelcomeButtonAddCard.setOnClickListener {
            viewModel.onAddCard()
        }
    }

    /**
     * Every label comes from the state, so the layout's own texts only show until the first
     * success state arrives.
     */
    override fun onSuccessState(state: WelcomeState) {
        setToolbar(state.title)
        binding.smartLoyaltyWelcomeHeadline.text = state.headline
        binding.smartLoyaltyWelcomeDescription.text = state.description
        binding.smartLoyaltyWelcomeNewCardDescription.text = state.newCardDescription
        binding.smartLoyaltyWelcomeButtonRequestCard.text = state.ctaRequestCard
        binding.smartLoyaltyWelcomeButtonAddCard.text = state.ctaSetupCard
    }
}
