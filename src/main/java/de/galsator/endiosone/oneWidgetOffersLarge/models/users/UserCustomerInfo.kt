/*
 * Describes a user's rank, null if unknown, and whether they own a card, false by default.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users

data class UserCustomerInfo(
    val rank: Int? = null,
    val isCardOwner: Boolean = false
)
