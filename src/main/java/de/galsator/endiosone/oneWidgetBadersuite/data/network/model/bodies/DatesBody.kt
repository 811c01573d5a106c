/*
 * Body sent by getDates, which carries only the id of the location to query.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class DatesBody(
    val locationId: Long,
)
