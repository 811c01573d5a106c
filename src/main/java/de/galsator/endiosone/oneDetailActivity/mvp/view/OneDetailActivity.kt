/*
 * Shows the detail model held by OneDetailService as a themed screen of default detail boxes. On
 * creation the activity reads the model once. It then passes DetailBoxes two lambdas. The first
 * draws the boxes inside a full-width, minimum-height background with a brush and a shape. The
 * second calls finish(). Clicks inside the boxes go to eventClickListener.
 *
 * Compose building blocks for a detail screen. DetailBoxes stacks a close button over a scrollable
 * column. The column shows the header image from the shared OneDetailService.detailModel, then the
 * caller's content, and passes the live scroll offset to the image. The height, brush and shape
 * helpers size and style content placed below that image, reading the same shared model and theme
 * when they compose. The preview draws the image and boxes from preview data at a fixed scroll
 * offset.
 */
package de.galsator.endiosone.oneDetailActivity.mvp.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.activity.applyDefaultStatusBarColor
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.appAttributes
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DefaultDetailBoxes
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.boxes.toColorStops
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService

/**
 * Base Activity which takes an instance of [de.galsator.endiosone.oneDetailActivity.models.OneDetailModel]
 * from [OneDetailService] and displays it using [DefaultDetailBoxes].
 */
open class OneDetailActivity : AppCompatActivity() {

    /** Receives click events from the composables contained in the detail boxes. */
    var eventClickListener: DetailEventClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is fetched before setContent, so the composition captures this one instance.
        val detailModel = OneDetailService.getDetailModel()

        setContent {
            OneTheme {
                DetailBoxes(
                    {
                        val detailBoxModifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = detailScreenHeightWithoutImage())
                                .background(brush = detailBackgroundBrush(), shape = detailBackgroundShape())
                                .padding(OneDimen.twoGridUnits)

                        // The listener is read when a click happens, not when the boxes are
                        // composed. A listener set after onCreate still receives clicks, and while
                        // it is null, clicks are dropped.
                        DefaultDetailBoxes(detailModel, detailBoxModifier) { type, contextName ->
                            eventClickListener?.onEventClicked(type, contextName)
                        }
                    },
                    { finish() }
                )
            }
        }

        applyDefaultStatusBarColor()
    }
}

/**
 * Fixed scroll offset handed to DetailMainImage in the preview, so the image is drawn as if the
 * column were already scrolled.
 */
const val PREVIEW_OFFSET = 400
/**
 * Multiplier on OneDimen.twoGridUnits for the vertical padding subtracted in
 * detailScreenHeightWithoutImage.
 */
private const val SCREEN_HEIGHT_PADDING_MULTIPLIER = 1.5f

@Composable
fun DetailBoxes(
	content: @Composable () -> Unit,
	onCloseClicked: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The caller's modifier is applied to the inner Column, not to this Box.
	Box(modifier = Modifier.semantics { isTraversalGroup = true }) {
		//Close Button
		val closeButtonContentDescription = stringResource(id = R.string.one_widget_detail_content_description_close)
		// zIndex 1 draws the button above the column at zIndex 0. Merging descendants under one
		// content description gives screen readers a single labelled node, and the icon's null
		// description keeps it from being read twice.
		IconButton(
			onClick = onCloseClicked,
			modifier = Modifier
				.align(Alignment.TopEnd)
				.zIndex(1F)
				.semantics(mergeDescendants = true) {
					traversalIndex = 0f
					contentDescription = closeButtonContentDescription
				}) {
			Image(
				painter = painterResource(id = R.drawable.baseline_close_24),
				contentDescription = null,
				colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
				modifier = Modifier
					.padding(8.dp)
					.size(40.dp)
			)
		}

		//Detail Box
		val detailModel = OneDetailService.detailModel
		// The remembered state keeps the scroll position across recompositions, and its value
		// drives DetailMainImage.
		val state = rememberScrollState()
		Column(
			modifier = modifier
				.fillMaxSize()
				.verticalScroll(state)
				.background(MaterialTheme.colors.background)
				.zIndex(0f)
				.semantics { isTraversalGroup = true },
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The image appears only when the header, the media source and a non-blank URL all
			// exist. A null or blank URL skips it, so the content starts at the top.
			detailModel.headerModel?.mediaSource?.takeIf { !it.url.isNullOrBlank() }?.apply {
				DetailMainImage(this, state.value)
			}
			content()
		}
	}
}

@Composable
fun detailScreenHeightWithoutImage(): Dp {
	val configuration = LocalConfiguration.current
	// Whenever a media source with a non-blank URL exists, the image is taken as a square as wide
	// as the screen.
	val imageHeight = if (!OneDetailService.detailModel.headerModel?.mediaSource?.url.isNullOrBlank()) {
		configuration.screenWidthDp.dp
	} else {
		0.dp
	}
	// With an 800dp by 400dp screen and a media source, the result is 400dp minus 1.5 times
	// twoGridUnits.
	return (configuration.screenHeightDp.dp - OneDimen.twoGridUnits * SCREEN_HEIGHT_PADDING_MULTIPLIER - imageHeight)
}

@Composable
fun detailBackgroundBrush(): Brush {
	val detailBackground = MaterialTheme.appAttributes.background
	// The spread operator passes the converted gradient stops as the vararg colorStops.
	return Brush.verticalGradient(
		colorStops = *detailBackground.gradient.toColorStops()
	)
}

@Composable
fun detailBackgroundShape(): Shape {
	// Only the top corners are rounded, so the bottom edge stays square.
	return RoundedCornerShape(
		topStart = OneDimen.twoGridUnits,
		topEnd = OneDimen.twoGridUnits
	)
}

@Composable
@Preview
fun DetailActivityPreview() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The non-null assertion requires previewDetailModel to have a header with a media source.
		DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, PREVIEW_OFFSET)
		DefaultDetailBoxes(
			detailModel = previewDetailModel,
			modifier = previewDetailBoxesModifier
		)
	}
}
