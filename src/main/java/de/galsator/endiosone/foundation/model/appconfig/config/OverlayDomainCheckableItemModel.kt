/*
 * One checkable overlay item: id, text and required must be supplied, while the link fields may
 * stay null.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainCheckableItemModel(
    val id: Int,
    val text: String,
    val required: Boolean,
    val url: String? = null,
    val urlText: String? = null
)
