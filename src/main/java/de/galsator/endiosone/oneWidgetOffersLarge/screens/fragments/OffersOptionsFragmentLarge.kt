/*
 * Shows the options screen of the large offers widget: a profile row, a map row, a voucher-history
 * row and a logout button. Texts and feature switches come from tile data stored for this widget's
 * id, and row visibility follows the current status in UserSessionHandler. A profile tap either
 * opens the pre-login activity, opens the dependent-user screen, or asks usersViewModel for
 * customer info. That info comes back through an observer, which navigates to the user screen only
 * for a card owner when dependent users are enabled, and otherwise shows an unauthorized dialog. A
 * successful logout hides the logout button and the history row.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersBaseFragment
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.config.OptionsConfig
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersOptionsFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login.OffersPreLoginActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import de.galsator.endiosone.oneWidgetOffersLarge.views.options.OneWidgetOptionsGenerator.Companion.setupOptionView
import org.koin.android.ext.android.inject

class OffersOptionsFragmentLarge :
    OffersBaseFragment(R.layout.one_widget_offers_options_fragment_large) {

    private val tileDataContainer: TileDataContainer by inject()
    private val binding: OneWidgetOffersOptionsFragmentLargeBinding by viewBinding(
        OneWidgetOffersOptionsFragmentLargeBinding::bind
    )

    /**
     * Built once on first use from the tile data stored under widgetId. If no data is stored,
     * error() throws IllegalStateException, so the screen cannot be shown without saved config.
     */
    private val tileConfigValues: OffersConfigValuesLarge by lazy {
        tileDataContainer.findTileData(widgetId)?.let { OffersConfigValuesLarge(it) }
            ?: error("OffersConfigValues are not saved.")
    }

    private val optionsConfigs: OptionsConfig
        get() = tileConfigValues.optionsConfigValues

    private val usersViewModel: OneWidgetOffersUsersViewModel by inject()

    /**
     * Set only by a profile tap from a logged-in main user. The observer then navigates only when
     * this flag is true, so a customer-info value that arrives without a tap does not open the
     * user screen.
     */
    private var requestedUserData: Boolean = false

    private val oneStyles: OneStyles by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOptions()
        activity?.setTitle(optionsConfigs.settingsTitle)
        binding.optionsTitle.apply {
            text = optionsConfigs.settingsTitle
            setTextColorForAppBackground()
        }
    }

    /**
     * Runs on every resume, so the logout button's visibility catches up with session changes made
     * elsewhere, for example in the pre-login activity.
     */
    override fun onResume() {
        super.onResume()
        setUpLogOutListener()
        setUpLogOutButton()
    }

    /**
     * Runs after onViewCreated, so viewLifecycleOwner already exists when the customer-info
     * observer is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpUserInfoListener()
    }

    private fun initOptions() {
        binding.optionsTitle.setTextColor(ThemeComponent.commonColors.primary)

        oneStyles.view.groupBackgroundStyle.applyTo(binding.optionsParentView)

        binding.infoRowProfile.apply {
            // The profile row exists only when the dependent-user feature is switched on in the
            // main config.
            isVisible = tileConfigValues.mainConfigValues.dependentUserEnabled

            setupOptionView(optionsConfigs.userSettingsTitle, R.drawable.one_widget_offers_profile, hasDivider = true)
            setOnClickListener {
                profileClick()
            }
        }

        binding.infoRowMap.apply {
            setupOptionView(optionsConfigs.mapSettingsTitle, de.galsator.endiosone.details.R.drawable.ic_map,false)
            setOnClickListener {
                findNavController().navigate(R.id.action_OptionsFragment_to_MapFragment)
            }
        }

        binding.infoRowHistory.apply {
            // Shown for both LOGGED_IN_MAIN and LOGGED_IN_DEPENDENT, and hidden only when no one
            // is logged in.
            isVisible = UserSessionHandler.getUserSessionStatus() != UserSessionStatus.NOT_LOGGED_IN
            setupOptionView(optionsConfigs.vouchersSettingsTitle, R.drawable.one_widget_offers_history, hasDivider = false)
            setOnClickListener {
                findNavController().navigate(R.id.action_oneWidgetOffersOptionsFragmentLarge_to_oneWidgetOffersHistory)
            }
        }

    }

    private fun setUpLogOutButton() {
        binding.logoutButton.apply {
            // Only a logged-in main user can log out from here; for a dependent user the button is
            // hidden.
            if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) visible() else gone()
            setOnClickListener { viewModel.logoutMainUser() }
        }
    }

    private fun setUpLogOutListener() {
        // Every state other than Success is ignored, so a failed logout leaves the screen
        // unchanged.
        viewModel.logOutState.observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                onMainUserLogout()
            }
        }
    }

    private fun onMainUserLogout() {
        binding.logoutButton.gone()
        binding.infoRowHistory.gone()
    }

    private fun profileClick() {
        when (UserSessionHandler.getUserSessionStatus()) {
            // Nothing happens if the fragment has no context. The widget id is passed on so that
            // login can return to this widget.
            UserSessionStatus.NOT_LOGGED_IN ->
                context?.let { startActivity(OffersPreLoginActivityLarge.callingIntent(it, widgetId)) }
            UserSessionStatus.LOGGED_IN_MAIN -> {
                // checks to see if the user is a card owner
                usersViewModel.getUserCustomerInfo()
                // The customer info arrives asynchronously and is handled in
                // setUpUserInfoListener.
                requestedUserData = true
            }
            UserSessionStatus.LOGGED_IN_DEPENDENT -> {
                // Placeholder user with empty fields. Only the code is filled in, and only when
                // the session holds a dependent code; otherwise it stays empty.
                val displayedUser = DependentUser("", "")
                UserSessionHandler.dependentUserCode?.let { displayedUser.code = it }

                findNavController().navigate(
                    OffersOptionsFragmentLargeDirections.actionOptionsFragmentToDependentUserScreenFragment(
                        false,
                        displayedUser
                    )
                )
            }
            else -> {}
        }
    }

    private fun setUpUserInfoListener() {
        usersViewModel.userCustomerInfo.observe(viewLifecycleOwner) { userInfo ->
            if (!requestedUserData) return@observe
            if (userInfo == null) {
                requestedUserData = false
                showError(getString(R.string.one_widget_offers_generic_error_description))
                return@observe
            }

            // Both conditions are needed. For example, with dependent users enabled but a customer
            // who is not a card owner, the else branch shows the unauthorized dialog.
            if (
                tileConfigValues.mainConfigValues.dependentUserEnabled &&
                userInfo.isCardOwner
            ) {
                if (requestedUserData) {
                    findNavController().navigate(OffersOptionsFragmentLargeDirections.actionOptionsFragmentToUserScreenFragment())
                    // Cleared after navigating, so later emissions do not open the user screen
                    // again until the next tap.
                    requestedUserData = false
                }
            } else {
                requestedUserData = false
                errorDialog?.show()
            }
        }
    }

    /**
     * A new dialog is built on every read. It is null when the fragment has no context, so the
     * caller's ?.show() does nothing in that case.
     */
    private val errorDialog: OneDialog? get() = context?.let {
        OneDialog(it).apply {
            setTitle(optionsConfigs.userUnauthorizedTitle)
            setMessage(optionsConfigs.userUnauthorizedBody)
            // The OK button has no action of its own beyond the dialog's default behavior.
            setNegativeButton(getString(android.R.string.ok)) { }
        }
    }
}
