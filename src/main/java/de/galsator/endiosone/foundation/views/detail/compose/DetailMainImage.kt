/*
 * Shows a square, full-width remote image loaded from a media source's URL and shifted vertically
 * by an offset for a parallax effect, with a preview that renders sample data.
 */
package de.galsator.endiosone.foundation.views.detail.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import de.galsator.endiosone.foundation.image.R
import de.galsator.endiosone.foundation.model.media.MediaSource

/**
 * Fraction of the offset applied as vertical translation, so an offset of 200 moves the image down
 * by 100.
 */
const val PARALLAX_OFFSET = 0.5f

@Composable
fun DetailMainImage(image: MediaSource, offset: Int, contentDescription: String? = null) {
  // The bundled default image is passed as both the loading placeholder and the error image, and
  // the square aspect ratio keeps the height equal to the full width.
  AsyncImage(
      image.url,
      contentDescription,
      modifier =
          Modifier.fillMaxWidth().aspectRatio(1f).graphicsLayer {
            // Shifts the image by a fraction of the offset for a parallax effect
            translationY = offset * PARALLAX_OFFSET
          },
      painterResource(R.drawable.default_image),
      painterResource(R.drawable.default_image),
      contentScale = ContentScale.FillWidth)
}

/**
 * Renders with an offset of zero, so the preview image is not translated.
 */
@Preview
@Composable fun DetailMainImagePreview() = DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, 0)
