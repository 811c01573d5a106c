/*
 * Renders a tappable location card with a location icon, up to two text lines and a trailing
 * navigation icon. A tap first runs the optional callback, then starts navigation through
 * IntentActionViewUtils when coordinates are given. The row's own semantics are replaced by one
 * combined description, so TalkBack reads the whole card as a single element.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.utils.formatAddressForTalkBack
import de.galsator.endiosone.foundation.views.detail.compose.OneIcon
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils

@Composable
fun NavigationBox(
    title: String? = null,
    subtitle: String? = null,
    latLong: LatLng? = null,
    onClick: (() -> Unit)? = null
) {
    DetailBox {
        // The context is read here during composition because the click lambda is not composable
        // and cannot read LocalContext itself.
        val context = LocalContext.current
        val contentDescriptionHint =
            stringResource(id = R.string.one_detail_content_description_hint_navigation)

        Row(
            modifier = Modifier
                .clickable {
                    // The callback runs before navigation. Navigation starts only when latLong is
                    // non-null, so with both arguments null the row still takes clicks but does
                    // nothing.
                    onClick?.invoke()
                    latLong?.let {
                        IntentActionViewUtils.actionNavigation(context, it)
                    }
                }
                .clearAndSetSemantics {
                    // listOfNotNull drops a null title or subtitle, and the hint always comes
                    // last. For example, title "A" with a null subtitle yields "A", a newline,
                    // then the hint.
                    contentDescription = listOfNotNull(
                        title?.formatAddressForTalkBack(),
                        subtitle?.formatAddressForTalkBack(),
                        contentDescriptionHint,
                    ).joinToString("\n")
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null description adds nothing, because clearAndSetSemantics on the row replaces
            // all child semantics.
            OneIcon(
                iconResId = R.drawable.ic_detail_location,
                contentDescriptionResId = null
            )
            // weight(1f) gives the text column the remaining width, which keeps the navigation
            // icon at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(OneDimen.halfGridUnits),
                horizontalAlignment = Alignment.Start
            ) {
                // Null or blank text is skipped, and the check excludes null before the !!
                // assertion.
                if (title.isNullOrBlank().not()) {
                    NavigationBoxText(title = title!!)
                }
                if (subtitle.isNullOrBlank().not()) {
                    NavigationBoxText(title = subtitle!!)
                }
            }
            Icon(
                painter = painterResource(R.drawable.ic_navigation),
                contentDescription = null,
                modifier = Modifier.padding(OneDimen.twoGridUnits),
                tint = MaterialTheme.colors.secondary
            )
        }
    }
}

@Composable
private fun NavigationBoxText(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.body1
    )
}

@Preview(name = "App Theme", showBackground = true)
@Composable
private fun NavigationBoxPreview() {
    // Only title and subtitle are passed, so the preview's tap does nothing.
    NavigationBox("Title", "haupt straße, $SAMPLE_GERMAN_ZIP_CODE, Germany")
}

private const val SAMPLE_GERMAN_ZIP_CODE = "12345"
