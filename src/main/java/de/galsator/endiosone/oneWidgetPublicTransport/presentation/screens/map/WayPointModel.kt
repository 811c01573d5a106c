/*
 * Holds a route waypoint with its id, an optional stored name and its type.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map

import android.content.Context
import de.galsator.endiosone.oneWidgetPublicTransport.R

data class WayPointModel(
    val id: String = "",
    private val name: String? = null,
    val type: WayPointType
) {
    /**
     * Returns null when there is no context. For TYPE_MY_LOCATION the localized current-location
     * string replaces the stored name; any other type returns the stored name, which may itself be
     * null.
     */
    fun getName(context: Context?): String? {
        return if (context != null) {
            if (this.type == WayPointType.TYPE_MY_LOCATION) {
                context.getString(R.string.one_widget_public_transport_current_location)
            } else {
                this.name
            }
        } else {
            null
        }
    }
}
