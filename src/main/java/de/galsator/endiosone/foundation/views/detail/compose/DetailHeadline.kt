/*
 * Builds detail-screen headlines in Compose: a plain themed title, and a collapsible variant that
 * puts the title and a rotating chevron inside one clickable button. Each tap flips a locally
 * remembered expanded flag and reports the new value to the caller. The flag also drives an
 * animated rotation of the chevron. textStyle looks up a named text style in the theme, but
 * returns a fixed stand-alone style while rendering in preview.
 */
package de.galsator.endiosone.foundation.views.detail.compose

import android.widget.TextView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.compose.ui.theme.styles.getStyles
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailBox

private const val PREVIEW_TEXT_SIZE = 18f

/**
 * Preview-only style: only the text size is set, and applying it to a view always reports success
 * without changing the view.
 */
private val previewTextStyle = object : TextStyle {
    override val attributes: ViewAttributes = object : ViewAttributes {
        override val dimens: Dimensions? = null
        override val colorsBackground: Colors.Background? = null
        override val colorsState: Colors.State? = null
        override val font: Font? = FontImpl.DEFAULT.copy(textSizeSP = PREVIEW_TEXT_SIZE)
    }

    override fun applyTo(view: TextView): OneResult<Boolean> = OneResult.Success(true)
}

/**
 * Returns Any because the result may be the preview style, whatever findStyle yields, or
 * FontImpl.DEFAULT.
 */
@Composable
fun textStyle(textStyle: String): Any {
    // In preview the theme lookup is skipped entirely, so previews need no theme styles.
    if (isPreview()) {
        return previewTextStyle
    }

    // falls back to the default font when the theme has no matching style
    return MaterialTheme.getStyles().oneStyles?.text?.findStyle(textStyle) ?: FontImpl.DEFAULT
}

@Composable
fun DetailHeadline(
    text: String,
    modifier: Modifier = Modifier,
    style: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.h4,
    color: Color = MaterialTheme.colors.onSurface,
) {
    Text(
        modifier = modifier, text = text, style = style, color = color
    )
}

@Composable
fun CollapsibleDetailHeadline(
    title: String, modifier: Modifier = Modifier,
    collapsed : Boolean = false,
    clickListener: (Boolean) -> Unit,
) {
    // Keyed on collapsed, so a new collapsed value from the caller recreates the flag and drops
    // local toggles; collapsed = true starts with isExpanded false.
    val isExpanded = remember(collapsed) { mutableStateOf(collapsed.not()) }

    //animation
    val iconRotation by animateFloatAsState(
        targetValue = if (isExpanded.value) 0f else 180f,
        animationSpec = tween(durationMillis = 300),
        label = "",
    )

    // Flips first, then reports, so the listener gets the new state: tapping while expanded passes
    // false.
    val onIconClick: () -> Unit = remember(isExpanded, clickListener) {
        {
            isExpanded.value = isExpanded.value.not()
            clickListener(isExpanded.value)
        }
    }

    // The button wraps the whole row, so tapping the title toggles too, not only the chevron.
    IconButton(onClick = onIconClick, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title all width left over by the icon, keeping the chevron at the
            // end.
            DetailHeadline(
                modifier = Modifier.weight(1f), text = title
            )
            // Target rotation is 0° while expanded and 180° while collapsed, animated over 300 ms,
            // so the up chevron turns to point down.
            val iconGraphicLayer: GraphicsLayerScope.() -> Unit = { rotationZ = iconRotation }
            Icon(
                modifier = Modifier.graphicsLayer(iconGraphicLayer),
                painter = painterResource(id = R.drawable.ic_detail_chevron_up),
                contentDescription = stringResource(id = R.string.one_detail_content_description_collapsible_headline)
            )
        }
    }
}

@Preview
@Composable
fun CollapsibleDetailHeadlinePreview() {


    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        DetailBox {
            CollapsibleDetailHeadline(title = "Example Headline") {
                //NOOP for preview
            }
        }
        DetailBox {
            // Starts collapsed, so the chevron renders already turned by 180°.
            CollapsibleDetailHeadline(title = "Example Headline", collapsed = true) {
                //NOOP for preview
            }
        }
    }
}
