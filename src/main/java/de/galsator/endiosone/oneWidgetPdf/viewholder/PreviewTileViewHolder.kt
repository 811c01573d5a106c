/*
 * Shows a PDF preview inside a tile: the holder takes the preview view from its binding and loads
 * it once, when the holder is constructed.
 */
package de.galsator.endiosone.oneWidgetPdf.viewholder

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.pdf.view.OneViewPdfContainerPreview
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetPdf.databinding.OneWidgetPdfTilePreviewBinding

internal class PreviewTileViewHolder constructor(
    private val binding: OneWidgetPdfTilePreviewBinding,
    tileData: TileData
) : TileViewHolder(binding.root, tileData) {

    private val pdfPreview: OneViewPdfContainerPreview = binding.oneWidgetPdfTilePreviewMedia

    init {
        // The URI comes from the tile's "url" config value and is wrapped as a PDF media source
        // before loading.
        pdfPreview.load(
            MediaSource(
                mediaType = MediaSource.MediaType.PDF,
                url = tileData.configValue("url")
            )
        )
    }

}
