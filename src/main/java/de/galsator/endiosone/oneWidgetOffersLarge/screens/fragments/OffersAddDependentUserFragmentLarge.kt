/*
 * Shows a screen where the user enters a name to add a dependent user. onViewCreated first
 * subscribes to the view model's creation status and then fills the views from tile config and
 * wires the add button. A click with an empty name shows an inline error overlay. Otherwise the
 * name goes to the view model, and a later Success result navigates to the dependent user screen
 * with the created user.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersBaseFragment
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersAddDepententUserScreenFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.utils.ext.applyBackgroundColor
import org.koin.android.ext.android.inject

internal class OffersAddDependentUserFragmentLarge : OffersBaseFragment(
    R.layout.one_widget_offers_add_depentent_user_screen_fragment_large
) {

    private val usersViewModel by inject<OneWidgetOffersUsersViewModel>()
    private val tileDataContainer by inject<TileDataContainer>()
    private val binding by viewBinding(OneWidgetOffersAddDepententUserScreenFragmentLargeBinding::bind)
    private val oneAttributes by inject<OneAttributes>()

    /**
     * Resolved on first access from the tile data stored for widgetId. If nothing was saved,
     * error() throws IllegalStateException, so setUpViews fails at once rather than showing an
     * empty screen.
     */
    private val tileConfigValues by lazy {
        OffersConfigValuesLarge(
            tileDataContainer.findTileData(widgetId)
                ?: error("OffersConfigValues are not saved.")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to this view, so it is dropped
        // when the view is destroyed and set up again on recreation.
        setUpListeners()
        setUpViews()
    }

    private fun setUpViews() = with(binding) {
        activity?.setTitle(tileConfigValues.addUserConfigValues.titleAddingDependentUser)
        headlineAddingDependentUser.text =
            tileConfigValues.addUserConfigValues.headlineAddingDependentUser
        descriptionAddingDependentUser.text =
            tileConfigValues.addUserConfigValues.descriptionAddingDependentUser
        descriptionAddingDependentUser.setTextColorForAppBackground()
        oneAttributes.app.applyBackgroundColor(addDependentUserResultScreen)
        addDependentUserButton.setOnClickListener {
            // Null or empty input never reaches the view model. A name of only spaces, such as "
            // ", is not empty and is still sent.
            if (dependentUserNameInputEditText.text.isNullOrEmpty()) {
                addDependentUserResultScreen.visible()
                addDependentUserResultScreen.setup(getFailAddingUserResultView())
                // The overlay's button only hides the overlay again, leaving the typed text
                // unchanged.
                addDependentUserResultScreen.button.setOnClickListener {
                    addDependentUserResultScreen.gone()
                }
            } else {
                // No result is returned here; the outcome arrives asynchronously through
                // dependentUserCreationStatus, observed in setUpListeners.
                usersViewModel.createDependentUser(dependentUserNameInputEditText.text.toString())
            }
        }
    }

    private fun setUpListeners() = with(usersViewModel) {
        getDependentUserCreationStatus().observe(viewLifecycleOwner) { result ->
            if (result is DomainResult.Success) {
                NavHostFragment.findNavController(this@OffersAddDependentUserFragmentLarge).navigate(
                    OffersAddDependentUserFragmentLargeDirections.actionAddDependentFragmentToDependentUserScreen(
                        true,
                        result.data.dependentUser
                    )
                )
            }
        }
    }

    /**
     * Builds the overlay state from string resources: a header with the generic error title,
     * content holding the generic error description, and the back label for the button.
     */
    private fun getFailAddingUserResultView(): OneInfoViewState {
        return OneInfoViewState(
            OneHeaderViewState(
                resources.getString(R.string.one_widget_offers_generic_error_title)
            ),
            OneInfoContentViewState(
                null,
                null,
                false,
                resources.getString(R.string.one_widget_offers_generic_error_description)
            ),
            resources.getString(R.string.one_widget_offers_zuruck)
        )
    }
}
