/*
 * Holds the history entries, where a null list and an empty list are separate states.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailHistoryModel(
    val items: List<OneDetailHistoryItem>? = null
)
