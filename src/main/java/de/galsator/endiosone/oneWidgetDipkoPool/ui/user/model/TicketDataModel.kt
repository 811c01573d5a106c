/*
 * Data for one ticket card: link, purchase date (raw and formatted), texts, optional background
 * image.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model

import java.util.Date

data class TicketDataModel(
    val url: String,
    val createdAt: Date,
    val createdAtDateStr: String,
    val textHeadline: String,
    val textTip: String,
    val imageBackground: String?
): TicketModel()
