/*
 * Shows the dependent-users screen of the large offers widget, or sends the user to the pre-login
 * activity when there is no session. For a logged-in main user, setUpViews builds the list adapter
 * and its LiveData observer first, then styles the header and hint and asks the view model to
 * fetch the dependent users. Each list the view model emits fills the adapter, shows the add
 * button and refreshes the hint. The add button and the adapter share the same maximum user count
 * from the tile config.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersBaseFragment
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.OneWidgetOffersDependentUserListAdapterLarge
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.decorations.UserListItemDecoration
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersUserScreenFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login.OffersPreLoginActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import org.koin.android.ext.android.inject

class OffersUserScreenFragmentLarge :
    OffersBaseFragment(R.layout.one_widget_offers_user_screen_fragment_large) {

    private val usersViewModel: OneWidgetOffersUsersViewModel by inject()
    private val oneAttributes: OneAttributes by inject()

    private val binding: OneWidgetOffersUserScreenFragmentLargeBinding by viewBinding(
        OneWidgetOffersUserScreenFragmentLargeBinding::bind
    )
    private val tileDataContainer: TileDataContainer by inject()
    /**
     * Built on first access from the tile data stored for widgetId. If none is stored, it throws
     * an IllegalStateException. Every branch that reads the config fails at that point.
     */
    private val tileConfigValues: OffersConfigValuesLarge by lazy {
        val config = tileDataContainer.findTileData(widgetId)
            ?: error("OffersConfigValues are not saved.")
        return@lazy OffersConfigValuesLarge(config)
    }
    private val oneStyles: OneStyles by inject()

    /**
     * Computed once and shared by the adapter and the add-button check, so both use the same
     * limit.
     */
    private val maxUserCount: Int by lazy {
        tileConfigValues.mainConfigValues.dependentUserMaxCount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        // Only the two listed statuses set up the view. Any other status leaves the layout as
        // inflated, with no listener, observer or fetch.
        when (UserSessionHandler.getUserSessionStatus()) {
            // Without a session the user is sent to the pre-login screen
            UserSessionStatus.NOT_LOGGED_IN ->
                startActivity(OffersPreLoginActivityLarge.callingIntent(context ?: return, widgetId))
            UserSessionStatus.LOGGED_IN_MAIN -> {
                // The observer is registered before fetchDependentUsers runs further down, so the
                // fetched list reaches the adapter.
                setDependentUsersListener()
                activity?.setTitle(tileConfigValues.addUserConfigValues.titleAddingDependentUserOverview)
                binding.headlineAddingDepended.apply {
                    text = tileConfigValues.addUserConfigValues.headlineAddingDependentUserOverview
                    setTextColor(ThemeComponent.getCommonColors().primary)
                }
                binding.userScreenButton.setOnClickListener {
                    // The current count comes from the adapter's itemCount, and a missing adapter
                    // counts as 0. For example, with a maximum of 3 and 3 users listed, 3 < 3 is
                    // false, so a toast is shown instead of navigating.
                    if ((binding.dependentUsersRecyclerView.adapter?.itemCount ?: 0) < maxUserCount) {
                        navigateToAddDependentFragment()
                    } else {
                        Toast.makeText(context, getString(R.string.one_widget_offers_maximum_number_reached), 0)
                            .show()
                    }
                }

                oneStyles.view.groupBackgroundStyle.applyTo(binding.dependentUsersHintParent)
                binding.dependentUsersHintTitle.setTextColor(getContrastingColorForAppBackground())
                binding.dependentUsersHintText.setTextColor(getContrastingColorForAppBackground())

                usersViewModel.fetchDependentUsers()
            }
            else -> {}
        }
    }

    private fun navigateToAddDependentFragment() {
        NavHostFragment.findNavController(this)
            .navigate(
                OffersUserScreenFragmentLargeDirections
                    .actionUserScreenFragmentToAddDependentFragment()
            )
    }

    /**
     * Called after each list update. It hides the hint container first and shows it again only
     * when the configured explanation is non-empty. With an empty explanation, this undoes the
     * visible() call the observer made just before.
     */
    internal fun setDependentHintText() {
        binding.dependentUsersHintParent.gone()
        with(tileConfigValues.addUserConfigValues.dependentUserExplanation) {
            if (isNotEmpty()) {
                binding.dependentUsersHintParent.visible()
                binding.dependentUsersHintText.text = this
            }
        }
    }

    private fun setDependentUsersListener() {
        with(binding) {
            // The click lambda navigates to the dependent-user screen, passing false and the
            // tapped user as navigation arguments.
            val adapter = OneWidgetOffersDependentUserListAdapterLarge(maxUserCount) { user ->
                NavHostFragment.findNavController(this@OffersUserScreenFragmentLarge).navigate(
                    OffersUserScreenFragmentLargeDirections
                        .actionUserScreenFragmentToDependentUserScreenFragment(false, user)
                )
            }
            dependentUsersRecyclerView.adapter = adapter
            dependentUsersRecyclerView.layoutManager = LinearLayoutManager(dependentUsersRecyclerView.context)
            with(dependentUsersRecyclerView) {
                // A decoration is added each time this method runs. It runs once per setUpViews
                // call in the LOGGED_IN_MAIN branch.
                addItemDecoration(
                    UserListItemDecoration(
                        resources = resources,
                        oneAttributes = oneAttributes,
                    ),
                )
            }
            with(usersViewModel.getDependentUsersList()) {
                // Tied to viewLifecycleOwner, so emissions stop reaching the adapter and views
                // once the fragment's view is destroyed. Each emission hands the new list to the
                // adapter's setDependentUsers.
                observe(viewLifecycleOwner) {
                    adapter.setDependentUsers(it)
                    userScreenButton.visible()
                    dependentUsersHintParent.visible()
                    setDependentHintText()
                }
            }
        }
    }
}
