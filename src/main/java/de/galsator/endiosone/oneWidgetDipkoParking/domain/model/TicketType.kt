/*
 * Enumerates the two ticket kinds, FIX and FLEX.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

enum class TicketType {
    FIX, FLEX
}
