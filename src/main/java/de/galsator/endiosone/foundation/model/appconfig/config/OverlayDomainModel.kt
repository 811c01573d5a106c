/*
 * Holds one overlay's button text, checkable items, ordering and count values, optional texts and
 * links, and its style as immutable data.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class OverlayDomainModel(
    val buttonText: String,
    val checkableItems: List<OverlayDomainCheckableItemModel>,
    val description: String?,
    val displayOrder: Int,
    val id: Int,
    val imageUrl: String?,
    val headline: String?,
    val showCount: Int,
    val timestampFrom: Long?,
    val timestampTo: Long?,
    val url: String?,
    val urlText: String?,
    val style: OverlayDomainStyle
)
