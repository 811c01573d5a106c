/*
 * Renders a gallery section of a detail screen: a headline above a horizontally scrolling row of
 * square tiles, one per media source, where the tile kind is chosen from the source's media type.
 * Video sources play inline in an ExoPlayer-backed view and open a dedicated video screen when the
 * player enters full screen. PDF sources show a fixed preview icon that opens the PDF on tap.
 * Every other type is loaded asynchronously as a cropped image that opens an image screen on tap.
 * All opening actions go through the media utility objects, passing IntentParams that wrap a
 * page-info object built from the source URL.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.video.OneMediaVideoUtility
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.media.OneMediaImageUtility
import de.galsator.endiosone.foundation.views.media.internal.ImagePageInfo

// Square gallery tile shared by images, PDFs and videos.
private val galleryItemModifier = Modifier.height(192.dp).aspectRatio(1f)

/**
 * Never renders PDF content; every PDF tile shows the same drawable stretched over the square
 * tile, and a tap hands the source URL to the PDF utility.
 */
@Composable
private fun PdfPlaceholder(
    mediaSource: MediaSource,
    contentDescription: String,
) {
    // Read during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Box(
        modifier = galleryItemModifier.clickable {
            OneMediaPdfUtility.openPdf(
                context,
                IntentParams(
                    PdfPageInfo(mediaSource.url),
                ),
            )
        },
    ) {
        Image(
            painter = painterResource(
                id = de.galsator.endiosone.foundation.pdf.R.drawable.ic_pdf_preview_full,
            ),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The player is created inside the AndroidView factory, so it is built once when the view is
 * created and starts playing immediately. A null URL becomes an empty-string URI.
 */
@Composable
private fun VideoPlayer(
    mediaSource: MediaSource,
    contentDescription: String,
) {
    // A tap on the tile itself only writes a debug log. Opening the full video screen happens only
    // through the player's full-screen control below.
    val modifier = galleryItemModifier.clickable {
        Log.d("Gallery", "You clicked the video.")
    }
    val players = remember { mutableListOf<ExoPlayer>() }
    DisposableEffect(Unit) {
        onDispose {
            players.forEach { it.release() }
            players.clear()
        }
    }
    AndroidView(
        factory = { context ->
            val exoPlayer = ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(mediaSource.url ?: ""))
                // prepare comes before play so the media item is loaded; play then starts playback
                // as soon as the player is ready.
                prepare()
                play()
            }
            players += exoPlayer
            StyledPlayerView(context).apply {
                this.contentDescription = contentDescription
                player = exoPlayer
                // Switching to full screen opens the dedicated video screen at the current position.
                setControllerOnFullScreenModeChangedListener { isFullScreen ->
                    if (isFullScreen) {
                        // Passes the inline player's current position in milliseconds, so the
                        // video screen starts where inline playback had reached.
                        OneMediaVideoUtility.openVideo(
                            context,
                            IntentParams(
                                VideoPageInfo(
                                    mediaSource.url ?: "",
                                    exoPlayer.currentPosition,
                                    true,
                                ),
                            ),
                        )
                    }
                }
            }
        },
        modifier = modifier,
    )
}

/**
 * Each media kind gets one shared content description, read from string resources by default. The
 * video default joins two strings with a newline, for example "gallery video" and "click to play"
 * become two lines.
 */
@Suppress("NAME_SHADOWING")
@Composable
fun GalleryBox(
    images: List<MediaSource>,
    imageContentDescription: String = LocalContext.current.getString(
        R.string.one_detail_content_description_gallery_image,
    ),
    pdfContentDescription: String = LocalContext.current.getString(
        R.string.one_detail_content_description_gallery_pdf,
    ),
    videoContentDescription: String = LocalContext.current.getString(
        R.string.one_detail_content_description_gallery_video,
    ) +
        "\n" +
        LocalContext.current.getString(
            R.string.one_detail_content_description_gallery_video_click_to_play,
        ),
) {
    DetailBox {
        Column {
            DetailHeadline(
                text = stringResource(R.string.one_detail_gallery_title),
                modifier = Modifier.padding(
                    start = OneDimen.twoGridUnits,
                    top = OneDimen.twoGridUnits,
                    end = OneDimen.twoGridUnits,
                ),
            )

            // Captured for the image click lambda, for the same reason as in PdfPlaceholder.
            val context = LocalContext.current

            LazyRow(
                contentPadding = PaddingValues(OneDimen.twoGridUnits),
                horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            ) {
                // No key is given, so tiles are identified by position. Inserting or reordering
                // sources recomposes tiles at shifted positions, which can recreate video players.
                items(images) { currentImage ->
                    when (currentImage.mediaType) {
                        MediaSource.MediaType.VIDEO -> {
                            // In preview, video sources produce no tile at all, so the row shows
                            // only the PDF and image tiles.
                            if (!isPreview()) {
                                // VideoPlayer can't be simulated in preview.
                                VideoPlayer(currentImage, videoContentDescription)
                            }
                        }
                        MediaSource.MediaType.PDF -> {
                            // PDF tiles get the PDF content description regardless of what the URL
                            // points to.
                            PdfPlaceholder(
                                currentImage,
                                pdfContentDescription,
                            )
                        }
                        else -> {
                            // the default is the image
                            AsyncImage(
                                model = currentImage.url,
                                contentDescription = imageContentDescription,
                                modifier = galleryItemModifier.clickable {
                                    // A tap opens the image screen with the same URL that was
                                    // loaded. While loading, the default image drawable is shown,
                                    // and Crop fills the square tile without letterboxing.
                                    OneMediaImageUtility.openImage(
                                        context,
                                        IntentParams(
                                            ImagePageInfo(
                                                url = currentImage.url,
                                            ),
                                        ),
                                    )
                                },
                                placeholder = painterResource(
                                    id = de.galsator.endiosone.foundation.image.R.drawable.default_image,
                                ),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(
    name = "GalleryBox Preview",
    group = "Examples",
    showBackground = false,
)
@Composable
fun GalleryBoxPreview() {
    // Uses the shared sample detail model. A null gallery model falls back to an empty list, which
    // renders the headline above an empty row.
    val galleryModel = previewDetailModel.galleryModel

    GalleryBox(
        images = galleryModel?.mediaSources ?: listOf(),
    )
}
