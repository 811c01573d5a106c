/*
 * Bundles a PDF file, page index and target pixel size for rendering.
 */
package de.galsator.endiosone.foundation.pdf

import java.io.File

data class PdfPageRenderInfo(val file: File, val pageIndex: Int, val width: Int, val height: Int)
