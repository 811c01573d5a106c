/*
 * Holds one sent push notification for the history list, with an optional body, key-value payload
 * entries, raw content and type.
 */
package de.galsator.endiosone.oneWidgetPushHistory.domain.model

data class PushHistoryMessage(
	val title: String,
	val body: String?,
    val payloadData: List<PayloadData>? = emptyList(),
    val payloadContent: Any?,
    val date: Long,
    val type: String?
) {
    data class PayloadData(
        val id: Long,
        val creationTime: Long,
        val modificationTime: Long,
        val key: String,
        val value: String
    )
}
