/*
 * A single history entry in which title, timestamp and body may all be missing.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailHistoryItem(
    val title: String? = null,
    val timestamp: Long? = null,
    val body: String? = null
)
