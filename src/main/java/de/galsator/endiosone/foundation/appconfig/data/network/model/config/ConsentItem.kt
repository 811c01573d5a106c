/*
 * Holds one consent entry; only id is required, and the text fields may be null.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

data class ConsentItem(
    val id: Long,
    val name: String? = null,
    val headline: String? = null,
    val body: String? = null,
    val webViewText: String? = null,
    val webViewURL: String? = null)
