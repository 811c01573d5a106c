/*
 * Routes a redemption response. Successful responses go to the supplied callback, and failed ones
 * show an OK alert on the detail activity with the localized error title and text.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse

internal class RedeemResponseHandler(
    private val onSuccess: (OneWidgetOffersRedemptionResponse) -> Unit,
    private val activity: OffersDetailActivityLarge,
) : (OneWidgetOffersRedemptionResponse) -> Unit {
    override fun invoke(response: OneWidgetOffersRedemptionResponse) {
        // Only the success flag is checked; the other fields of a failed response are not used.
        if (response.success) {
            onSuccess(response)
        } else {
            okAlertDialog(
                activity,
                activity.getString(R.string.one_widget_offers_redemption_title_error),
                activity.getString(R.string.one_widget_offers_redemption_text_error),
            )
        }
    }
}
