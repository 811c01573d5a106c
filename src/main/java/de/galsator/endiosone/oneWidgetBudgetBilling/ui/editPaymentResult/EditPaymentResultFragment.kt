/*
 * Shows the outcome screen after a budget billing payment edit, switching one info view between
 * sending, success and failure content. On view creation it renders the loading state, then
 * observes the main view model's result state, and both a null state and a main server data error
 * show failure. Each state takes its texts and image from the config's edit payment result screen
 * section, logs analytics and wires the confirm button. A home button that finishes the activity
 * is added once per created view.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPaymentResult

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentEditPaymentResultBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.resizeImageToMatchDesign

class EditPaymentResultFragment :
    de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment(R.layout.budget_billing_fragment_edit_payment_result) {
    private val binding by viewBinding(BudgetBillingFragmentEditPaymentResultBinding::bind)
    /**
     * Set once the home button is added, so later calls to updateScreenViewState on the same info
     * view do not add it again.
     */
    private var homeButtonAdded = false

    /**
     * Uses the sending title, the same one the loading state shows, and an empty string when the
     * config or its screen section is missing.
     */
    override fun getToolbarTitle() =
        configValues?.editPaymentResultScreen?.sendingToolbarTitle ?: ""

    override fun userLoggedIn() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view has a new info view without the home button.
        homeButtonAdded = false
        // Renders the loading content before the LiveData delivers a value, so the screen has
        // content at once.
        updateScreenViewState(de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Loading)
        // A null value is treated as Failure, so the user sees the error content and a back button
        // instead of an empty screen.
        mainViewModel.editPaymentResultScreenState.observe(
            viewLifecycleOwner
        ) { state ->
            updateScreenViewState(
                state
                    ?: de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Failure
            )
        }
    }

    override val showOptionMenu get() = false
    override fun onMainServerDataError() {
        updateScreenViewState(de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Failure)
    }

    private fun updateScreenViewState(state: de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState) {
        val onHomeButtonClick = { requireActivity().finish() }
        // Destructuring follows the order of the data class fields. A missing config or screen
        // section, or a state outside the three handled ones, gives empty texts and a confirm
        // action that does nothing.
        val (toolbarTitle, headline, imageUrl, description, confirmButtonTitle, confirmButtonListener) = configValues?.editPaymentResultScreen?.let { editPaymentResultScreen ->
            when (state) {
                is de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Loading -> EditPaymentResultScreenTexts(
                    editPaymentResultScreen.sendingToolbarTitle,
                    editPaymentResultScreen.sendingHeadline,
                    editPaymentResultScreen.sendingImageUrl,
                    editPaymentResultScreen.sendingDescription,
                    "",
                    {}
                )
                is de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Success -> EditPaymentResultScreenTexts(
                    editPaymentResultScreen.successToolbarTitle,
                    editPaymentResultScreen.successHeadline,
                    editPaymentResultScreen.successImageUrl,
                    editPaymentResultScreen.successDescription,
                    getString(R.string.one_widget_budget_billing_continue)
                ) {
                    // The success confirm button goes on to the contract group summary screen.
                    findNavController().navigate(
                        EditPaymentResultFragmentDirections.actionEditPaymentResultToContractGroupSummaryFragment()
                    )
                }.also {
                    // Both events are logged each time a Success state is rendered. A value
                    // delivered again to a new observer therefore logs them again.
                    mainViewModel.trackEvent(
                        name = "Erfolgreich angepasst",
                        eventType = de.galsator.endiosone.foundation.analytics.models.EventType.SCREEN_VIEW
                    )
                    mainViewModel.trackEvent(
                        name = "Abschlag angepasst",
                        eventType = de.galsator.endiosone.foundation.analytics.models.EventType.CONVERSION_SUCCESS
                    )
                }
                is de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState.Failure -> EditPaymentResultScreenTexts(
                    editPaymentResultScreen.errorToolbarTitle,
                    editPaymentResultScreen.errorHeadline,
                    editPaymentResultScreen.errorImageUrl,
                    editPaymentResultScreen.errorDescription,
                    getString(R.string.one_widget_budget_billing_back)
                ) { activity?.onBackPressed() }.also {
                    mainViewModel.trackEvent(
                        name = "Fehler beim Anpassen",
                        eventType = de.galsator.endiosone.foundation.analytics.models.EventType.SCREEN_VIEW
                    )
                }
                else -> EditPaymentResultScreenTexts("", "", "", "", "") {}
            }
        } ?: EditPaymentResultScreenTexts("", "", "", "", "") {}

        // Sets the title for the current state, which can differ from the toolbarTitle property.
        // For example, the success state shows successToolbarTitle.
        setToolbarTitle(toolbarTitle.orEmpty())

        with(binding.editPaymentResultInfoView) {
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(headline),
                    contentState = OneInfoContentViewState(
                        body = description,
                        imageUrl = imageUrl
                    ),
                    buttonText = confirmButtonTitle
                )
            )
            // Runs after setup on every render, but only the first call adds the button. Its click
            // ends the whole activity.
            checkAndAddHomeButton(this, onHomeButtonClick)
            resizeImageToMatchDesign()

            // Makes the headline bold on every render, after setup has applied the new header
            // state.
            with(headerView.headerView) {
                setTextStyle(Typeface.BOLD)
            }
            // Replaces the click listener on each render, so the button always runs the action of
            // the latest state. During loading that action does nothing.
            button.setOnClickListener {
                confirmButtonListener()
            }
        }
    }

    /**
     * Adds the extra home page button to the info view with style 2, unless homeButtonAdded shows
     * it was already added.
     */
    private fun checkAndAddHomeButton(
        infoView: OneInfoView,
        onHomeButtonClick: () -> Unit
    ) {
        if (!homeButtonAdded) {
            infoView.addAdditionalButton(
                buttonText = getString(R.string.one_widget_budget_billing_home_page),
                style =  2,
                clickListener = { onHomeButtonClick() }
            )
            homeButtonAdded = true
        }
    }

}

/**
 * Holds the content for one result state. Field order must match the destructuring in
 * updateScreenViewState, and toolbarTitle is nullable because its config value may be null.
 */
private data class EditPaymentResultScreenTexts(
    val toolbarTitle: String?,
    val headline: String,
    val imageUrl: String,
    val description: String,
    val confirmButtonTitle: String,
    val confirmButtonListener: () -> Unit
)
