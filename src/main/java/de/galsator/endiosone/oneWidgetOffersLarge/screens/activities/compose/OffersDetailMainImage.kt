/*
 * Draws the large offers detail header: a square, cropped async image with a parallax shift, and a
 * column overlaid at its right-centre edge that holds an optional star-shaped expiration badge and
 * an optional redeemed label. The caller passes a scroll offset. The image moves by half of it and
 * the overlay column by BADGE_PARALLAX_OFFSET of it, so the overlay drifts against the picture.
 * The badge keeps its text square through squareSize and paints a 38-vertex star behind it from
 * getBadgePath. Fallback colours come from the Koin-provided theme, or from fixed colours when
 * rendered in a preview.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.compose

import android.graphics.PointF
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersDetailInfoModelLarge
import org.koin.core.context.GlobalContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Fraction of the scroll offset applied to the badge column. It is smaller than the image's 0.5,
 * so for an offset of 100 the image moves 50 px and the badges 40 px.
 */
const val BADGE_PARALLAX_OFFSET = 0.4f

private const val CIRCLE_DEGREES_FULL: Float = 360f
/**
 * Number of inner vertices. Each gets a matching outer vertex, so the path has 38 corners spaced
 * 360/38 ≈ 9.47 degrees apart.
 */
private const val CIRCLE_POINTS = 19
/**
 * Sets the star's depth: the inner radius sits width/10 inside the outer radius.
 */
private const val INNER_RADIUS_DIVIDER = 10

// Measures the content within a square and places it inside that square by the given position.
fun Modifier.squareSize(position: Float = .5f) =
    layout { measurable, constraints ->
        val limit = Integer.min(constraints.maxWidth, constraints.maxHeight)
        // Caps both maxima at the shorter side, so the content is never measured larger than the
        // square it will be placed in.
        val newConstraints = constraints.copy(
            maxWidth = limit,
            maxHeight = limit
        )

        val placeable = measurable.measure(newConstraints)
        // The square side is the larger measured dimension, so a 40x20 text gives a 40x40 box.
        val size = max(placeable.width, placeable.height)
        layout(size, size) {
            // With position .5 the 40x20 text lands at (0, 10), centred. A position of 0 would pin
            // it top-left and 1 bottom-right.
            placeable.place(
                ((size - placeable.width) * position).toInt(),
                ((size - placeable.height) * position).toInt()
            )
        }
    }

// Star shaped outline: points alternate between the inner and the outer radius.
private fun getBadgePath(w: Float, h: Int): Path {
    val centerX = w / 2
    // h is an Int, so this is integer division: a height of 25 yields 12.
    val centerY = h / 2
    // The outer radius exceeds half the width by the raw dp value of six grid units, used here as
    // pixels, so the spikes reach past the drawing bounds.
    val outerRadius = OneDimen.sixGridUnits.value + centerX
    val innerRadius = outerRadius - (w / INNER_RADIUS_DIVIDER)
    // About 18.95 degrees lie between consecutive inner points, and each outer point sits halfway
    // between, about 9.47 degrees further on.
    val degreesPerPoint = CIRCLE_DEGREES_FULL / CIRCLE_POINTS
    val halfwayDegreesPerPoint = CIRCLE_DEGREES_FULL / (CIRCLE_POINTS * 2)

    val points = ArrayList<PointF>()

    points.clear()
    // Each pass appends an inner point and then an outer point, so the list alternates and ends
    // with 38 entries, starting at angle 0 on the inner circle.
    for (i in 0 until CIRCLE_POINTS) {
        // Degrees are converted to radians. Because screen y points down, growing angles run
        // clockwise.
        val x =
            innerRadius * cos(((i * degreesPerPoint) * PI / 180).toFloat()) + centerX
        val y =
            innerRadius * sin(((i * degreesPerPoint) * PI / 180).toFloat()) + centerY
        points.add(PointF(x, y))

        val outerX =
            outerRadius * cos(((i * degreesPerPoint + halfwayDegreesPerPoint) * PI / 180).toFloat()) + centerX
        val outerY =
            outerRadius * sin(((i * degreesPerPoint + halfwayDegreesPerPoint) * PI / 180).toFloat()) + centerY
        points.add(PointF(outerX, outerY))
    }

    return Path().apply {
        reset()
        // Connects the points in list order and closes back to the first inner point, giving the
        // spiky outline.
        moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            lineTo(points[i].x, points[i].y)
        }
        close()
    }
}

/**
 * Shows text over a star filled with the given colour, drawn behind it at draw time, with a text
 * colour chosen to contrast with that fill.
 */
@Composable
fun OffersDetailBadge(
    modifier: Modifier,
    text: String,
    @ColorInt color: Int
) {
    val textMeasurer = rememberTextMeasurer()
    // Holds the measured sample line. It is null before the first layout pass, and the drawing
    // then falls back to height 0.
    val textLayoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
    val fontSizeValue = MaterialTheme.typography.subtitle1.fontSize

    Text(
        text = text,
        modifier = modifier
            .padding(8.dp)
            .squareSize(.5f)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Measures a fixed sample string at subtitle1 size on every layout pass. Only its
                // height is used later, as the star's vertical reference, never the badge text
                // itself.
                textLayoutResult.value = textMeasurer.measure(
                    text = AnnotatedString("Hello, World!"),
                    style = TextStyle(fontSize = fontSizeValue)
                )
                // Passes the measured content through unchanged, because this layer only captures
                // the text metrics.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .drawBehind {
                // The star is centred at size.width/2 horizontally but at half the sample line's
                // height vertically.
                drawPath(
                    getBadgePath(
                        size.width,
                        textLayoutResult.value?.size?.height ?: 0
                    ),
                    color = Color(color)
                )
            },
        color = color.toComposeColor().getContrastingColor(),
        style = MaterialTheme.typography.subtitle1
    )
}

/**
 * Label shown for redeemed offers, with rounded left corners only so it sits flush against the
 * right edge.
 */
@Composable
fun FeaturedText(featuredColor: String? = null, featured: Boolean = true) {
    val shape = RoundedCornerShape(
        topStart = OneDimen.sixGridUnits,
        topEnd = 0.dp,
        bottomStart = OneDimen.sixGridUnits,
        bottomEnd = 0.dp
    )

    // Featured labels use featuredColor when it parses and fall back to the tertiary theme colour.
    // Non-featured labels ignore featuredColor.
    @ColorInt val fillColor =
        if (featured) {
            featuredColor.parseColor() ?: tertiaryColorInt()
        } else {
            tertiaryColorInt()
        }

    val composeFillColor = fillColor.toComposeColor()
    val text = stringResource(R.string.one_widget_offers_offer_redeemed)

    Text(
        text,
        modifier = Modifier
            .shadow(elevation = OneDimen.oneGridUnits, shape = shape)
            .background(composeFillColor, shape)
            .padding(OneDimen.oneGridUnits),
        color = composeFillColor.getContrastingColor(),
        style = MaterialTheme.typography.caption,
    )
}

/**
 * Fallback badge colour: a fixed blue in previews, which keeps previews away from GlobalContext,
 * and otherwise the secondary colour of the injected Colors.Common.
 */
@Composable
@ColorInt
fun secondaryColorInt(): Int {
    return if (LocalInspectionMode.current) {
        Color.Blue.toArgb()
    } else {
        // GlobalContext.get() requires Koin to have been started before this composable runs.
        val colors: Colors.Common by GlobalContext.get().inject()
        colors.secondary
    }
}

/**
 * Same preview split as secondaryColorInt, returning dark gray or the theme's tertiary colour.
 */
@Composable
@ColorInt
fun tertiaryColorInt(): Int {
    return if (LocalInspectionMode.current) {
        Color.DarkGray.toArgb()
    } else {
        val colors: Colors.Common by GlobalContext.get().inject()
        colors.tertiary
    }
}

/**
 * Offset is the parallax input in pixels, and the model's flags decide which overlays appear.
 */
@Composable
fun OffersDetailMainImage(
    image: MediaSource,
    offset: Int,
    customModel: OneWidgetOffersDetailInfoModelLarge
) {
    val expirationBadgeText = customModel.expirationBadgeText
    // A missing or unparsable model colour falls back to the theme's secondary colour.
    val expirationBadgeColor =
        customModel.expirationBadgeColor?.parseColor() ?: secondaryColorInt()

    Box {
        AsyncImage(
            model = image.url,
            contentDescription =
            stringResource(R.string.one_widget_offers_content_description_main_image),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .graphicsLayer {
                    // Half-speed parallax: the square, cropped image shifts by offset/2.
                    translationY = offset * .5f
                },
            placeholder = painterResource(de.galsator.endiosone.foundation.image.R.drawable.default_image),
            contentScale = ContentScale.Crop
        )

        // The badge appears only when almostGone is set and the text has non-whitespace content.
        // Otherwise null suppresses it.
        val almostGoneText =
            if (
                !expirationBadgeText.isNullOrBlank() && customModel.almostGone
            ) {
                expirationBadgeText
            } else {
                null
            }

        // Right-centred overlay column, with the badge stacked above the redeemed label when both
        // show.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .graphicsLayer {
                    translationY = offset * BADGE_PARALLAX_OFFSET
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            if (almostGoneText != null) {
                OffersDetailBadge(
                    modifier = Modifier.padding(
                        end = OneDimen.twoGridUnits,
                        bottom = OneDimen.threeGridUnits,
                    ),
                    text = almostGoneText,
                    color = expirationBadgeColor
                )
            }
            // The redeemed label is independent of the badge and can appear on its own.
            if (customModel.offerRedeemed) {
                FeaturedText(customModel.featuredColor, customModel.featured)
            }
        }
    }
}

@Preview(
    device = "spec:width=411dp,height=891dp,dpi=420"
)
@Composable
fun DetailMainImagePreview() {
    // Previews with offset 0, so nothing shifts. The !! requires the shared preview model to carry
    // header media.
    OffersDetailMainImage(
        previewDetailModel.headerModel?.mediaSource!!,
        0, OneWidgetOffersDetailInfoModelLarge(
            redemptionType = "CARD",
            expirationBadgeText = "Ausverkauft",
            expirationBadgeColor = "#FFFF00",
            offerRedeemed = true,
        )
    )
}
