/*
 * Builds page info for a PDF. Inline content is preferred over a download link, and the result is
 * null when neither is present.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.extensions

import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.one.erpconnector.responses.Pdf

fun Pdf.getPdfPageInfo() : PdfPageInfo?{
    var pdfPageInfo: PdfPageInfo? = null
    if (!content.isNullOrEmpty()) {
        pdfPageInfo = PdfPageInfo()
        pdfPageInfo.content = content
    } else if (!downloadLink.isNullOrEmpty()) {
        pdfPageInfo = PdfPageInfo(downloadLink)
    }
    return pdfPageInfo
}
