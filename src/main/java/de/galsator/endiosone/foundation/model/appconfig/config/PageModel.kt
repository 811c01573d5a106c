/*
 * Describes one page with its widgets and an overlays list that may be null, which is distinct
 * from an empty list.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class PageModel(
    val index: Int,
    val name: String,
    val iconUrl: String,
    val widgets: List<WidgetModel>,
    val overlays: List<OverlayDomainModel>?
)
