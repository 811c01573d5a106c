/*
 * Placeholder carousel entry that carries only the text to display.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model

data class TicketEmptyModel(val textEmpty: String): TicketModel()
