/*
 * Nullable fields let FinalContent omit any missing title, description or image.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.finalPage.fragment

data class FinalViewState(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
)
