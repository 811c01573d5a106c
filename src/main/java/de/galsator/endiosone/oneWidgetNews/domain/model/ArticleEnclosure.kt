package de.galsator.endiosone.oneWidgetNews.domain.model

/**
 * Attached file of an article
 */
data class ArticleEnclosure(
    val url: String? = null,
    val type: String? = null
)
