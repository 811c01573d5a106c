/*
 * Holds the social contacts for a detail view; the list itself is non-null.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailSocialModel(
    val contacts: List<OneDetailContact>
)
