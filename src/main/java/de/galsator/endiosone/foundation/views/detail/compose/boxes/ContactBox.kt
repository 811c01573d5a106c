/*
 * Renders a titled card of contact entries where the first three are always visible and any
 * further ones fold in and out beneath an animated chevron handle. Tapping a row reports the
 * contact's type through the caller's callback and then launches an email, phone or URL action
 * chosen by that type. A type string also picks each row's icon. The expanded state combines the
 * user's toggle with whether an accessibility service is running. While one is, every entry stays
 * visible and the handle is disabled and hidden from assistive technology.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.views.R as ViewsR
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.accessibilityServiceEnabledState
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.OneIcon
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact

/**
 * Number of leading contacts that are always shown; the handle appears only when the list is
 * longer than this.
 */
const val MAX_DEFAULT_ITEMS = 3
/**
 * Duration in milliseconds of the chevron's rotation tween.
 */
const val ICON_ANIMATION_DURATION = 300
/**
 * Rotation in degrees applied to the up-pointing chevron while collapsed, so it points down.
 */
const val OPEN_ROTATION = 180f

@Composable
fun ContactBox(
    title: String,
    contacts: List<OneDetailContact>,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
) {
    // Reading .value here makes the box recompose when an accessibility service is switched on or
    // off.
    val accessibleEnabled = accessibilityServiceEnabledState().value
    // The user's own toggle, starting collapsed; only the handle flips it.
    var userExpanded by remember { mutableStateOf(false) }
    // Always expanded while an accessibility service is active
    var isExpanded by remember(userExpanded, accessibleEnabled) {
        // Because both inputs are remember keys, the value is rebuilt whenever either changes, so
        // an active service forces true without touching userExpanded.
        mutableStateOf(userExpanded || accessibleEnabled)
    }

    DetailBox {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DetailHeadline(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
                elevation = 0.dp
            ) {
                // Captured in the composable scope because launchAction runs later inside a click
                // lambda, where LocalContext cannot be read.
                val context = LocalContext.current
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Example with five contacts: indices 0 to 2 render directly, with dividers
                    // before 1 and 2. Indices 3 and 4 each get their own AnimatedVisibility with a
                    // divider above, so they appear and vanish together when isExpanded changes.
                    contacts.forEachIndexed { idx, contact ->
                        if (idx < MAX_DEFAULT_ITEMS) {
                            // Skipping the divider for index 0 keeps it from sitting directly
                            // under the card's top edge.
                            if (idx > 0) {
                                ContactRowDivider()
                            }
                            // The callback receives the type before the action is launched, so the
                            // caller hears about every tap even when the action opens another app.
                            ContactRow(
                                title = contact.getDisplayTitle(),
                                type = contact.type,
                                clickListener = {
                                    onClick(contact.type)
                                    contact.launchAction(context)
                                }
                            )
                        } else {
                            // The divider sits inside the animated block so it disappears together
                            // with its row when the list collapses.
                            AnimatedVisibility(visible = isExpanded) {
                                ContactRowDivider()
                                ContactRow(
                                    title = contact.getDisplayTitle(),
                                    type = contact.type,
                                    clickListener = {
                                        onClick(contact.type)
                                        contact.launchAction(context)
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // With three or fewer contacts nothing is hidden, so no handle is drawn.
            if (contacts.size > MAX_DEFAULT_ITEMS) {
                ExpandCollapseHandle(accessibleEnabled, isExpanded) {
                    // Toggles only the user's preference. While a service is active the button is
                    // disabled, and isExpanded stays true whatever this holds.
                    userExpanded = !userExpanded
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ExpandCollapseHandle(
    accessibilityServiceEnabled: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {

    // Expanded gives 0 degrees, so the chevron points up. Collapsed gives 180 degrees, so it
    // points down, and each change animates over 300 ms.
    val iconRotation: Float by animateFloatAsState(
        targetValue = if (isExpanded) 0f else OPEN_ROTATION,
        animationSpec = tween(ICON_ANIMATION_DURATION),
        label = "",
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With a service active, the button is disabled and its semantics are cleared and marked
        // invisible, so screen readers skip a control that would do nothing.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .clearAndSetSemantics() {
                    if (accessibilityServiceEnabled) {
                        invisibleToUser()
                    }
                },
            enabled = !accessibilityServiceEnabled        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_detail_chevron_up),
                contentDescription = null,
                modifier = Modifier.graphicsLayer { rotationZ = iconRotation }
            )
        }
    }

}

/**
 * A null url becomes an empty string before dispatch. EMAIL and PHONE_NUMBER get dedicated
 * actions, and every other type, including social ones, is opened as a URL.
 */
private fun OneDetailContact.launchAction(context: Context) {
    val url = this.url.orEmpty()
    when(type) {
        "EMAIL" -> IntentActionViewUtils.actionEmail(context, url)
        "PHONE_NUMBER" -> IntentActionViewUtils.actionPhone(context, url)
        else -> IntentActionViewUtils.actionUrl(context, url)
    }
}

/**
 * Maps a contact type to its icon. Any unrecognised type falls back to the phone icon rather than
 * failing.
 */
@DrawableRes
private fun String.getIconRes(): Int {
    return when (this) {
        "INSTAGRAM" -> R.drawable.ic_instagram
        "WEBSITE_URL" -> R.drawable.ic_website
        "PHONE_NUMBER" -> R.drawable.ic_detail_phone
        "EMAIL" -> R.drawable.ic_detail_email
        "FACEBOOK" -> R.drawable.ic_facebook
        "TWITTER" -> R.drawable.ic_twitter
        "YOUTUBE" -> R.drawable.ic_youtube
        else -> R.drawable.ic_detail_phone
    }
}

@Composable
private fun ContactRow(
    title: String,
    type: String,
    modifier: Modifier = Modifier,
    clickListener: () -> Unit
) {
    // The whole row is the click target, not only the trailing chevron.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { clickListener.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        OneIcon(
            type.getIconRes(),
            null,
        )
        // Weight 1f lets the title take all remaining width, which pushes the chevron to the row's
        // end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4
        )

        // The chevron carries the row's content description, while the leading icon passes null
        // for it.
        Image(
            painter = painterResource(
                id = ViewsR.drawable.ic_baseline_chevron_right_24
            ),
            contentDescription = stringResource(id = R.string.one_detail_content_description_contact_cta),
            modifier = Modifier
                .padding(16.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary)
        )
    }
}

@Composable
private fun ContactRowDivider() {
    // Starts the divider after an inset of eight grid units, leaving the leading edge under the
    // icon clear.
    Divider(
        modifier = Modifier.padding(start = OneDimen.eightGridUnits),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    )
}

@Preview
@Composable
fun ContactBoxPreview() {
    // If the preview model has no contact model, an empty list is used, which shows only the
    // headline and an empty card with no handle.
    val contacts = previewDetailModel.contactModel?.contacts ?: emptyList()
    ContactBox(title = "Kontakt", contacts = contacts)

}
