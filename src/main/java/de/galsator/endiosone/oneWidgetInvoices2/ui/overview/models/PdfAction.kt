/*
 * Pairs a PDF file with a title. On each access it builds new intent parameters that carry the
 * file as page input and the title as page parameters.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models

import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import java.io.File

data class PdfAction(val file: File, val title: String) {

    val intentParams: IntentParams<PdfPageInfo>
        get() = IntentParams(
            data = PdfPageInfo(file = file),
            pageParams = PageParams(title)
        )
}
