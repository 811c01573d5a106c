/*
 * Renders a detail-screen card with an optional corner badge, a list of icon-and-text rows and a
 * row of toggleable action buttons, all inside DetailBox. InfoBox emits each section only when its
 * input is present. Each icon row gives TalkBack one description, which gains a spoken suffix when
 * the text holds a 24-hour time. Each button keeps its own toggle state, shows its selected icon
 * and text while active, and passes the new state to the model's click listener.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.OneIcon
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel

/**
 * Text alpha for buttons whose model is not enabled; enabled buttons use full opacity.
 */
const val DISABLED_COLOR_ALPHA = 0.2f

@Composable
private fun IconRow(
    @DrawableRes iconRes: Int,
    text: String
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.clearAndSetSemantics {
            // clearAndSetSemantics drops the semantics of the Icon and Text below, so TalkBack
            // reads only this description. For example, "Start 09:30" is read as "Start 09:30"
            // followed by the time suffix.
            contentDescription = text.formatTimeForTalkBack(context)
        }
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = OneDimen.twoGridUnits)
        )
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

@Composable
private fun InfoIconButton(model: OneDetailInfoButtonModel) {
    // The state is keyed on the model, so a new model instance resets the toggle to
    // model.selected. A recomposition with the same model keeps the locally toggled value.
    var isActive by remember(model) {
        mutableStateOf(model.selected)
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clickable(enabled = model.enabled) {
                // The local state flips first, so the listener receives the value the UI is about
                // to show.
                isActive = !isActive
                model.clickListener.invoke(isActive)
            }
            .semantics(mergeDescendants = true) {}
    ) {
        (remember(isActive, model) { if (isActive) model.selectedIcon else null } ?: model.icon)
            ?.let { iconRes ->
                OneIcon(iconRes, null, model.enabled)
            }
        // While active, the button shows selectedText, falling back to text when selectedText is
        // null. The icon above follows the same rule.
        Text(
            text = remember(isActive, model) { if (isActive) model.selectedText else null } ?: model.text,
            color = MaterialTheme.colors.onSurface.copy(
                alpha = if (model.enabled) 1f else DISABLED_COLOR_ALPHA
            ),
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun InfoBox(
    badgeConfig: BadgeConfig? = null,
    iconRows: List<Pair<Int, String>> = emptyList(),
    buttons: List<OneDetailInfoButtonModel> = emptyList()
) {
    DetailBox {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = OneDimen.twoGridUnits),
        ) {
            // The badge sits in a full-width row with End arrangement, so it hugs the right edge
            // above the other sections.
            badgeConfig?.let {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Badge(
                        backgroundColor = badgeConfig.color,
                        contentColor = badgeConfig.textColor,
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.medium)
                            .semantics(mergeDescendants = true) {},
                        content = { Text(text = badgeConfig.text) }
                    )
                }
            }

            // An empty list emits no column at all, so the outer spacedBy adds no gap for it.
            if (iconRows.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = OneDimen.twoGridUnits)

                ) {
                    iconRows.forEach { (iconRes, text) -> IconRow(iconRes = iconRes, text = text) }
                }
            }

            // With an empty list the whole button row is skipped, along with its description.
            if (buttons.isNotEmpty()) {
                // The string is resolved here during composition because the semantics lambda
                // below cannot call composable functions.
                val actionsDescription = stringResource(id = R.string.one_detail_content_description_info_actions)
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // The row merges its children's semantics under one shared description
                            // for the group of actions.
                            contentDescription = actionsDescription
                        }
                ) {
                    buttons.forEach { model: OneDetailInfoButtonModel ->
                        InfoIconButton(model)
                    }
                }
            }
        }
    }
}

/**
 * Matches two-digit hours 00–23 and minutes 00–59. The word boundaries reject digits inside longer
 * runs: "123:45" does not yield "23:45", and a single-digit hour such as "9:30" is not matched.
 */
private val GERMAN_TIME_REGEX = Regex("\\b(?:[01]\\d|2[0-3]):[0-5]\\d\\b")

/**
 * Returns only the first match, or null when the text has no such time.
 */
private fun String.extractHour(): String? = GERMAN_TIME_REGEX.find(this)?.value

// Appends the spoken time suffix after the first HH:mm time so TalkBack reads it as a time.
private fun String.formatTimeForTalkBack(
    context: Context
): String {
    // If the text has no time, it is returned unchanged and no resource lookup happens.
    val hour = extractHour() ?: return this

    // A plain Context lookup is used because this runs inside a non-composable semantics block.
    val timeSuffix = context.getString(R.string.one_detail_content_description_info_time_suffix)

    // String.replace adds the suffix to every occurrence of that exact matched text, while a
    // different time later in the string is left untouched.
    return replace(hour, "$hour $timeSuffix")
}

@OnePreview
@Composable
private fun InfoBoxPreview() {
    // Exercises all three sections at once. The second button is built with positional arguments,
    // so its argument order must match the model's constructor.
    InfoBox(
        badgeConfig = BadgeConfig("Try now!", Color.Cyan, Color.Black),
        iconRows = listOf(
            R.drawable.ic_youtube to "Youtube",
            R.drawable.ic_twitter to "Twitter",
            R.drawable.ic_facebook to "Facebook",
        ),
        buttons = listOf(
            OneDetailInfoButtonModel(
                text = "Call",
                icon = R.drawable.ic_detail_phone,
                clickListener = {})
            ,
            OneDetailInfoButtonModel(
                "Email",
                R.drawable.ic_detail_email,
                null,
                false,
                clickListener = {})
        )
    )
}

@OnePreview
@Composable
private fun InfoBoxDateTimePreview() {
    // Shows only an icon row whose text contains a time, which exercises the TalkBack time suffix.
    InfoBox(
        iconRows = listOf(
            R.drawable.ic_date to "Sonntag, 13.03.2022, 15:00"
        ),
    )
}
