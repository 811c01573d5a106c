/*
 * Keeps the widget's booking data in memory as mutable nullable lists and flags, along with the id
 * of the chosen pool. Assigning pools with exactly one entry also sets selectedPoolId to that
 * pool's id.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.provider

import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTicket
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.hasOnlyOneItem

class BadersuiteProvider {

    var orders: List<BadersuiteOrder>? = null
    var pools: List<BadersuitePool>? = null
        set(value) {
            field = value
            // a single pool is selected automatically
            if (value.hasOnlyOneItem && value != null) {
                value.firstOrNull()?.let { selectedPoolId = it.id }
            }
        }

    var tariffs: List<BadersuiteTariff>? = null
    var dates: List<BadersuiteTicket>? = null

    var collectPersonalData: Boolean = false

    /**
     * Holds -1 until a pool id is assigned. Assigning several pools, an empty list or null to
     * pools leaves the previous value unchanged.
     */
    var selectedPoolId: Long = -1L
}
