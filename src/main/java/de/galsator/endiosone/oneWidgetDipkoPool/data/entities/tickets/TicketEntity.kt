/*
 * Converts a ticket as delivered, a URL and an epoch-millisecond creation time, into a
 * TicketDataModel, merging in headline, tip and image from the user configuration values.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneWidgetDipkoPool.config.UserConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.data.DateUtils
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketModel

import java.util.Date

class TicketEntity(
    @SerializedName("url") val url: String,
    @SerializedName("createdAt") val createdAtMs: Long,
) {

    private val createdAtDate get() = Date(createdAtMs)

    /**
     * createdAtDate is read twice, each read building a new Date from the same millisecond value,
     * so createdAt and createdAtString always agree.
     */
    fun mapToTicketModel(userConfigsValues: UserConfigsValues): TicketModel {
        return TicketDataModel(
            url = url,
            createdAt = createdAtDate,
            createdAtDateStr = DateUtils.dfShortShort.format(createdAtDate),
            textHeadline = userConfigsValues.headline,
            textTip = userConfigsValues.tip,
            imageBackground = userConfigsValues.image,
        )
    }
}
