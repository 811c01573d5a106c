/*
 * Wraps the detail rows, and a null list is kept distinct from an empty one.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailDetailModel(
    val details: List<OneDetailDetailItem>? = null
)
