/*
 * Describes one consent by its id, with optional texts and a web view link, all null by default.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class ConsentItemModel(
    val id: Long,
    val name: String? = null,
    val headline: String? = null,
    val body: String? = null,
    val webViewText: String? = null,
    val webViewURL: String? = null,
)
