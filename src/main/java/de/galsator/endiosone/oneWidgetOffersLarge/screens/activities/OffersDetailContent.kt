/*
 * Draws the body of the large offer detail screen. It collects the redemption state and the
 * redemption checks from the activity's view models and writes the checks onto the custom model.
 * When a redemption option is available, it rebuilds the shared detail model with the favourite
 * and redeem buttons, then renders the detail boxes with the redeemed state.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffersLarge.utils.OneWidgetOffersHelperLarge

internal class OffersDetailContent(
    private val activity: OffersDetailActivityLarge,
    private val offerItem: OfferItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Lifecycle-aware collection, so each new value recomposes this body.
        val offerRedeemed by activity.usersViewModel.offerRedeemed.collectAsStateWithLifecycle()
        val offerChecks by activity.redemptionViewModel.offerChecks.collectAsStateWithLifecycle(
            emptyList(),
        )
        // Written on every recomposition, before the availability check below reads the same
        // custom model.
        activity.customModel.setChecks(offerChecks)
        Log.d(
            "OffersDetailActivityLarge",
            "customModel.isRedemptionOptionAvailable: ${activity.customModel.isRedemptionOptionAvailable()}",
        )
        (if (activity.customModel.isRedemptionOptionAvailable()) offerItem else null)?.let {
            Log.d(
                "OffersDetailActivityLarge",
                "Adding button offerItem: $offerItem",
            )

            // Replaces the global detail model that CustomModelProvider reads.
            OneDetailService.detailModel = OneWidgetOffersHelperLarge.getDetailModel(
                it,
                listOf(
                    activity.getFavoriteButtonModel(it),
                    activity.getRedeemButtonModel(),
                ),
            )
        }

        // Keyed on the checks: the boxes' model is changed in place, so without a new key a new
        // answer would not reach the redeem button.
        key(offerChecks) { activity.OffersDetailBoxes(offerRedeemed) }
    }
}
