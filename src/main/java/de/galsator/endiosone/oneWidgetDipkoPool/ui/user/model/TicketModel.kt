/*
 * Sealed base for carousel entries; the view holder branches on its data and placeholder subtypes.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model

sealed class TicketModel
