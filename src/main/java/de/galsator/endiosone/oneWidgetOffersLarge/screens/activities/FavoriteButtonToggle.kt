/*
 * Flips an offer's favourite flag and mirrors the change in the offers settings. It then saves the
 * settings, reports the new state to the detail activity and records an analytics event.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersSettings

internal class FavoriteButtonToggle(
    private val item: OfferItem,
    private val activity: OffersDetailActivityLarge,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The old value picks both the add/remove branch and the result handed to setResult.
        val isCurrentlyFavourite = item.favorite
        item.favorite = !isCurrentlyFavourite

        val settings = OneWidgetOffersSettings()
        // An offer without an id still flips its flag and is saved, but the favourites list stays
        // unchanged.
        item.id?.let { id ->
            if (!isCurrentlyFavourite) {
                settings.favorites.add(id)
            } else {
                settings.favorites.remove(id)
            }
        }
        // Removes repeated ids, e.g. [3, 3] becomes [3].
        settings.favorites = settings.favorites.distinct().toMutableList()
        activity.widgetSettingsViewModel.saveSettings(settings)
        activity.setResult(!isCurrentlyFavourite)
        activity.viewModel.trackEvent(
            "Angebot favorisiert",
            activity.getOfferDetail(),
            EventType.OPTIONAL_INTERACTION,
        )
    }
}
