/*
 * The session status is read once and reused for both loading the customer info and the redemption
 * check, so both work from the same status.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.util.Log
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus

/**
 * Checks whether the offer can be redeemed for the current user session. If so, the redemption
 * dialog is shown; otherwise the fail-auth screen or the pre-login screen is opened.
 */
internal suspend fun redeemOffer(activity: OffersDetailActivityLarge) {
    // load customer info for the current user session
    val userSessionStatus = UserSessionHandler.getUserSessionStatus()
    // The loaded customer info feeds straight into the possibility check on the next line.
    val customerInfo = activity.loadCustomerInfo(userSessionStatus)

    val redemptionIsPossible = activity.checkIfRedemptionPossible(userSessionStatus, customerInfo)

    Log.d("CoroutineScope", "redemptionIsPossible: $redemptionIsPossible")

    // redeem possible
    if (redemptionIsPossible) {
        activity.getRedemptionDialog().show()
    } else {
        // Logged-in sessions, main or dependent, that fail the check get the fail-auth screen;
        // every other status goes to pre-login.
        when (userSessionStatus) {
            // Auth ok but no valid customer info available
            UserSessionStatus.LOGGED_IN_MAIN, UserSessionStatus.LOGGED_IN_DEPENDENT -> {
                // If no offers config or failAuthConfig is set, a logged-in user who fails the
                // check sees no screen at all.
                activity.offersConfigValues?.failAuthConfig?.let { failAuthConfig ->
                    activity.startActivity(
                        ResultInfoActivityLarge.callingIntent(activity, failAuthConfig),
                    )
                }
            }

            else -> {
                activity.showPreLoginScreen()
            }
        }
    }
    // Runs after every branch, so the event is logged whether or not redemption was possible.
    activity.viewModel.trackEvent(
        "Angebot aktiviert",
        activity.getOfferDetail(),
        EventType.OPTIONAL_INTERACTION,
    )
}
