/*
 * Acts on a successful redemption by choosing a Custom Tab or an in-app intent, based on the
 * custom model's redemption type. The response argument itself is not read.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse

/**
 * Handles a successful redemption: opens the redemption URL for web redemptions,
 * otherwise starts the redemption intent with the offer id.
 */
internal class RedemptionResultHandler(
    private val activity: OffersDetailActivityLarge,
) : (OneWidgetOffersRedemptionResponse) -> Unit {
    override fun invoke(response: OneWidgetOffersRedemptionResponse) {
        if (activity.customModel.isWebRedemptionType()) {
            val intent = CustomTabsIntent.Builder().build()
            // Opens the model's redemption URL in a Custom Tab on the activity.
            intent.launchUrl(activity, Uri.parse(activity.customModel.redemptionUrl))
            // The paper card is deleted only on the web path, after the URL is launched.
            activity.redemptionViewModel.deletePaperCard()
        } else {
            // Nothing starts if the activity has no redemption intent or the model has no id.
            activity.getRedemptionIntent()?.let { intent ->
                activity.customModel.id?.let {
                    // The receiving screen gets the id under the offer_id extra.
                    intent.putExtra("offer_id", it)
                    ContextCompat.startActivity(activity, intent, null)
                }
            }
        }
    }
}
