/*
 * Converts domain push history messages into view states. The date is formatted in German with an
 * hour suffix, and the first id, widget deeplink and web URL are taken from the payload entries.
 * One shared formatter is built from the pattern and locale below.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.viewState

import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage
import java.text.SimpleDateFormat
import java.util.Locale

val DEFAULT_LOCALE: Locale = Locale.GERMANY
const val PATTERN_DATE = "EEEE, dd.MM.yyyy - HH:mm"
const val DEFAULT_LOCALE_HOUR_MARK = " Uhr"

private val simpleDateFormat = SimpleDateFormat(PATTERN_DATE, DEFAULT_LOCALE)

/**
 * If a payload exists but no entry has an id, firstOrNull yields null and the id also falls back
 * to -1. With several matching entries, only the first in list order is used.
 */
internal fun PushHistoryMessage.toViewState() = with(payloadData) {
    PushMessageViewState(
        // -1 when the message carries no payload
        id = this?.mapNotNull { data -> data.id }?.firstOrNull() ?: -1,
        dateFormatted = simpleDateFormat.format(date) + DEFAULT_LOCALE_HOUR_MARK,
        title = title,
        message = body.orEmpty(),
        linkWidgetDeeplink = this?.mapNotNull { data -> data.asWidgetLinkOrNull() }?.firstOrNull(),
        linkWebUrl = this?.mapNotNull { data -> data.asWebUrlOrNull() }?.firstOrNull()
    )
}

private fun PushHistoryMessage.PayloadData.asWebUrlOrNull(): PushMessageViewState.Link.WebUrl? =
    if (key == "url") {
        PushMessageViewState.Link.WebUrl(value)
    } else {
        null
    }

/**
 * Only entries whose key is widgetId and whose value parses as a Long become deeplinks. For
 * example, value 42 gives WidgetDeeplink(42), while abc or an empty value gives null.
 */
private fun PushHistoryMessage.PayloadData.asWidgetLinkOrNull(): PushMessageViewState.Link.WidgetDeeplink? =
    if (value.toLongOrNull() == null) {
        null
    } else if (key == "widgetId") {
        PushMessageViewState.Link.WidgetDeeplink(value.toLong())
    } else {
        null
    }
