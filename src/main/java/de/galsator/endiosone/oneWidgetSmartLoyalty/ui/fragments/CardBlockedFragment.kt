/*
 * Shows the screen for a blocked loyalty card, built from the success state: a toolbar with a
 * close icon, an info view with headline and rounded image, and a contact button. Pressing the
 * button logs an interaction and asks the view model to act. The view model answers with action
 * events, and a SendEmail action opens an email intent to its address. The system back press is
 * also handed to the view model rather than popping the back stack.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyCardBlockedBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardBlockedState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardBlockedViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.IntentHelper
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.ViewActions
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CardBlockedFragment :
    BaseFragment<CardBlockedState, CardBlockedViewModel>(R.layout.fragment_smart_loyalty_card_blocked) {

    /**
     * Binds to the view inflated from the constructor's layout, so it is only usable between view
     * creation and destruction.
     */
    private val binding: FragmentSmartLoyaltyCardBlockedBinding by viewBinding(
        FragmentSmartLoyaltyCardBlockedBinding::bind
    )

    /**
     * The widget id passes to Koin as a parameter; since widgetId reads the host activity, the
     * view model must not be resolved before attachment.
     */
    override val viewModel: CardBlockedViewModel by inject { parametersOf(widgetId) }
    override val analyticsScreenName = "Fehler: Karte deaktiviert"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base Fragment inflates the layout id given to the BaseFragment constructor.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Back presses are routed to the view model instead of the default navigation
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBack()
        }
        return view
    }

    override fun onSuccessState(state: CardBlockedState) {
        setToolbar(state.title, R.drawable.ic_smart_loyalty_close)
        binding.smartLoyaltyCardBlocked.setup(
            OneInfoViewState(
                headerState = OneHeaderViewState(state.headline),
                contentState = OneInfoContentViewState(
                    imageUrl = state.imageUrl,
                    body = state.description
                )
            )
        )
        // Applied after setup so the centring is not reset by the info view's own configuration.
        binding.smartLoyaltyCardBlocked.imageDescriptionView.setGravity(Gravity.CENTER)
        binding.smartLoyaltyCardBlocked.button.apply {
            visibility = View.VISIBLE
            setButtonStyle(2)
            setText(R.string.smart_loyalty_add_card_blocked_button_label)
            // The event is tracked before the view model call, so it is logged even if that call
            // leads to navigation.
            setOnClickListener {
                trackEvent(
                    "Kundenservice kontaktiert",
                    type = EventType.OPTIONAL_INTERACTION
                )
                viewModel.onButtonClick()
            }
        }
    }

    /**
     * Several actions can arrive in one event; each is handled in order, and any type other than
     * SendEmail is skipped.
     */
    override fun onActionEvent(args: Array<out Any>) {
        args.forEach { action ->
            when (action) {
                is ViewActions.SendEmail -> startActivity(
                    IntentHelper.sendEmailIntent(recipient = action.address)
                )
            }
        }
    }
}
