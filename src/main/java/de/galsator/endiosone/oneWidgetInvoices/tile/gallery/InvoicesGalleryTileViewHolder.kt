/*
 * Shows an invoice as a gallery tile with a title over a gradient and a preview of its PDF. When
 * an item is bound, the title text and a top-to-bottom gradient of the theme's primary and
 * secondary colours are set at once. A coroutine in the holder's `coroutineScope`, or
 * `GlobalScope` when that is null, then stores the invoice in the cache directory with the shared
 * `OkHttpClient`. Only a successful result comes back on the main context to draw the PDF and make
 * it clickable.
 */
package de.galsator.endiosone.oneWidgetInvoices.tile.gallery

import android.graphics.drawable.GradientDrawable
import android.view.View
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.PageParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.pdf.renderPdf
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfImageView
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.BaseGalleryViewHolder
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.domain.model.InvoicesGalleryItem
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.getType
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.saveToStorage
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class InvoicesGalleryTileViewHolder(val holderView: View): BaseGalleryViewHolder<InvoicesGalleryItem>(holderView) {

    // Resolved lazily from Koin's root scope
    private val okClient: OkHttpClient by GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<OkHttpClient>() }
    }

    /**
     * Resolved lazily from Koin's root scope like `okClient`; it supplies the contexts for saving
     * and the main context for view work.
     */
    private val coroutineContextProvider: CoroutineContextProvider by GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<CoroutineContextProvider>() }
    }

    /**
     * A missing view, or one of another type at this id, makes this cast throw when the holder is
     * built.
     */
    private val pdfView =
        holderView.findViewById(R.id.invoices_gallery_item_pdf_view) as OneViewPdfImageView

    override fun bindData(item: InvoicesGalleryItem) {
        titleView.apply {
            text        = item.title
            background  = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ThemeComponent.commonColors.run {
                intArrayOf(primary, secondary)
            })
        }
        (coroutineScope ?: GlobalScope).launch {
            // `dataOrNull` turns a failed save into null, so the PDF view is set up only after the
            // file exists.
            item.invoice.saveToStorage(holderView.context.cacheDir, coroutineContextProvider, okClient).dataOrNull()?.let { pdfFile ->
                withContext(coroutineContextProvider.main()) {
                    setupPdfView(item, pdfFile)
                }
            }
        }
    }

    private fun setupPdfView(item: InvoicesGalleryItem, pdfFile: File) {
        pdfView.apply {
            // Rendering is queued with `post` instead of run directly; page index 0 is the first
            // page.
            post {
                renderPdf(pdfFile, 0)
            }
            // The listener keeps this `pdfFile` and opens it with a page type taken from the
            // invoice.
            setOnClickListener {
                OneMediaPdfUtility.openPdf(
                    context = context,
                    intentParams = IntentParams(
                        data = PdfPageInfo(file = pdfFile),
                        pageParams = PageParams(item.invoice.getType(context))
                    )
                )
            }
        }
    }

    override val mediaBackgroundView: OneViewMediaBackground
        get() = holderView.findViewById(R.id.invoices_gallery_item_background)

    override val titleView: OneTextView
        get() = holderView.findViewById(R.id.invoices_gallery_item_title)
}
