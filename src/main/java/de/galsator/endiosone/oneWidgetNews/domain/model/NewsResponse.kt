/*
 * Loaded news entries with their date strings.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * Response object holding the loaded news entries
 */
data class NewsResponse(
    val entries: List<ArticleCombined>? = null,
    val lastBuildDate: String? = null,
    val requestDate: String? = null
) : Emptyable {
    /**
     * Null and empty entry lists both count as empty, whatever the dates hold.
     */
    override fun isEmpty(): Boolean = entries.isNullOrEmpty()
}
