/*
 * Maps a ticket to its PDF file under root/tickets, named from createdAt's string form plus its
 * millisecond time.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import java.io.File

fun TicketDataModel.getFile(root: File) = File(
    "$root/tickets/${
        String.format(
            "%s_%d.pdf",
            "${createdAt}_ticket", createdAt.time
        )
    }"
)
