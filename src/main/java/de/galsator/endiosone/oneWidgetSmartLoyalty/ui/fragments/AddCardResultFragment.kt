/*
 * Shows the result screen after a loyalty card is added, driven by an AddCardResultViewModel that
 * Koin builds from this widget's id and the navigation arguments. The base class routes state and
 * events into three callbacks: a success state fills the toolbar, info content and optional
 * button, a progress event toggles the spinner, and action events can open an email app. The
 * button's click is handed back to the callback carried in the state, so the fragment holds no
 * logic of its own.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.view.Gravity

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyAddCardResultBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardResultState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardResultViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.IntentHelper
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.ViewActions
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AddCardResultFragment : BaseFragment<AddCardResultState, AddCardResultViewModel>(R.layout.fragment_smart_loyalty_add_card_result) {
    private val binding by viewBinding(FragmentSmartLoyaltyAddCardResultBinding::bind)

    private val args: AddCardResultFragmentArgs by navArgs()
    /**
     * Koin passes widgetId and the navigation arguments, in that order, to the view model's
     * constructor parameters.
     */
    override val viewModel: AddCardResultViewModel by viewModel { parametersOf(widgetId, args) }

    override fun onSuccessState(state: AddCardResultState) {
        setToolbar(state.title, R.drawable.ic_smart_loyalty_close)
        binding.smartLoyaltyAddCardResultContent.run {
            setup(
                OneInfoViewState(
                    OneHeaderViewState(
                        state.headline,
                    ),
                    OneInfoContentViewState(
                        imageUrl = state.imageUrl,
                        body = state.description,
                    ),
                ),
            )
            // Centres the description text under the image, which is loaded from a URL.
            imageDescriptionView.gravity = Gravity.CENTER
            // Visibility is set on every state, so a button shown by an earlier state is hidden
            // again when the new state carries none.
            button.isVisible = state.button != null
            state.button?.let { button ->
                this.button.text = getString(button.labelRes)
                this.button.icon = button.iconRes?.let(::getDrawable)
                this.button.setButtonStyle(button.priority)
                // Each state replaces the listener, so a click always runs the callback of the
                // latest state.
                this.button.setOnClickListener {
                    button.onClick()
                }
            }
        }
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.smartLoyaltyAddCardResultProgress.isVisible = showProgress
    }

    /**
     * Each argument is checked on its own; only SendEmail actions open an email intent, and any
     * other value is ignored.
     */
    override fun onActionEvent(args: Array<out Any>) {
        args.forEach {
            if (it is ViewActions.SendEmail) {
                startActivity(
                    IntentHelper.sendEmailIntent(it.address),
                )
            }
        }
    }
}
