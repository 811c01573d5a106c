/*
 * Reads the PDF page's navigation label, headline and description from a tile's config at
 * construction. Each absent key becomes an empty string, so the properties are never null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.pdf

import de.galsator.endiosone.foundation.model.tile.TileData

class PdfConfigValues(tileData: TileData) {
    val pdfNav: String
    val pdfHeadline: String
    val pdfDescription: String

    init {
        pdfNav = tileData.configValue(PDF_NAV).orEmpty()
        pdfHeadline = tileData.configValue(PDF_HEADLINE).orEmpty()
        pdfDescription = tileData.configValue(PDF_DESCRIPTION).orEmpty()
    }

    companion object {
        private const val PDF_NAV = "pdfNav"
        private const val PDF_HEADLINE = "pdfHeadline"
        private const val PDF_DESCRIPTION = "pdfDescription"
    }
}
