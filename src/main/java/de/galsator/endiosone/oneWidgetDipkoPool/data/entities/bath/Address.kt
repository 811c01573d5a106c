/*
 * A pool's postal address as the bath connector sends it; any part may be missing.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.bath

data class Address(
    val street: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
)
