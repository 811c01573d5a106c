/*
 * Shows the blocked-card screen by rendering title, headline, image and description from
 * CardBlockedState into an info view with a single contact button. Back presses and button taps go
 * to the view model, which can reply with an Action event holding SendEmail, and each one opens an
 * email intent. Analytics record the screen view and the button tap.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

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
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconCardBlockedBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardBlockedState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardBlockedViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.IntentHelper
import de.galsator.endiosone.oneWidgetSyrcon.utils.ViewActions
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CardBlockedFragment : BaseFragment<CardBlockedState, CardBlockedViewModel>(R.layout.fragment_syrcon_card_blocked) {
    /**
     * Built on first access, which happens in onViewCreated or later, by which point widgetId can
     * reach the attached activity.
     */
    override val viewModel: CardBlockedViewModel by inject { parametersOf(widgetId) }
    override val analyticsScreenName: String? = "Fehler: Karte deaktiviert"
    /**
     * Binds to the view the layout-id constructor inflates, and is usable only while that view
     * exists.
     */
    private val binding: FragmentSyrconCardBlockedBinding by viewBinding(FragmentSyrconCardBlockedBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view. While it is
        // registered it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBack()
        }
        return view
    }

    override fun onSuccessState(state: CardBlockedState) {
        setToolbar(state.title, R.drawable.ic_syrcon_close)
        binding.syrconCardBlocked.run {
            setup(
                    OneInfoViewState(
                            OneHeaderViewState(state.headline),
                            OneInfoContentViewState(
                                    imageUrl = state.imageUrl,
                                    body = state.description
                            )
                    )
            )
            // Applied after setup so the centring acts on the view that setup has configured.
            imageDescriptionView.setGravity(Gravity.CENTER)
            button.visibility = View.VISIBLE
            button.setButtonStyle(2)
            button.setText(R.string.syrcon_add_card_blocked_button_label)
            // The tap is logged first and then handed to the view model.
            button.setOnClickListener {
                trackEvent("Kundenservice kontaktiert", type = EventType.OPTIONAL_INTERACTION)
                viewModel.onButtonClick()
            }
        }
    }

    override fun onActionEvent(args: Array<out Any?>) {
        // Arguments that are not SendEmail are ignored, and each SendEmail starts its own email
        // activity.
        args.forEach {
            when (it) {
                is ViewActions.SendEmail -> startActivity(IntentHelper.sendEmailIntent(it.address))
            }
        }
    }
}
