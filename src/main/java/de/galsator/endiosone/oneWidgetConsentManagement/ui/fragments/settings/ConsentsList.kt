/*
 * Renders a settings list of consent items as Compose cards, each with a headline, an on/off
 * switch, a body text and, when the item's showWebViewText flag is true, an underlined link.
 * ConsentsList takes the switch models and two callbacks and passes them unchanged down to
 * ConsentItemRow. ConsentItemRow splits each card into ConsentHeadline, ConsentBody and
 * ConsentItemUrl. No state is kept here: the checked value comes from each model's enabled field,
 * and toggles and link taps only report upward, through onConsentStateChanged with the item id and
 * onUrlClicked with the item's webViewURL.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentItemModel
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.oneWidgetConsentManagement.domain.models.ConsentItemSwitchModel
import de.galsator.endiosone.oneWidgetConsentManagement.utils.showWebViewText

/**
 * Number of sample items ConsentListPreview builds; with index parity deciding enabled, five items
 * give three on (0, 2, 4) and two off.
 */
private const val PREVIEW_LIST_SIZE = 5

/**
 * Stacks one card per model in list order, spaced two grid units apart below a three-grid-unit top
 * margin; an empty list yields only the padded empty column.
 */
@Composable
fun ConsentsList(
    itemSwitchModels: List<ConsentItemSwitchModel>,
    onUrlClicked: (String) -> Unit,
    onConsentStateChanged: (consentItemId: Long, enabled: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = OneDimen.threeGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.Start,
    ) {
        itemSwitchModels.forEach { switchModel ->
            ConsentItemRow(switchModel, onUrlClicked, onConsentStateChanged)
        }
    }
}

@Composable
private fun ConsentItemRow(
    switchModel: ConsentItemSwitchModel,
    onUrlClicked: (String) -> Unit,
    onConsentStateChanged: (consentItemId: Long, enabled: Boolean) -> Unit,
) {

    // Background is applied before padding, so the padding sits inside the rounded surface shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // headline with consent-switch
        ConsentHeadline(switchModel, onConsentStateChanged)

        // divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = OneDimen.twoGridUnits),
            color = MaterialTheme.colors.surface,
            thickness = 1.dp,
            startIndent = 0.dp
        )

        // consentWidget body
        ConsentBody(switchModel.consentItem.body)

        // consentWidget url
        if (switchModel.consentItem.showWebViewText) {
            // Together with the link's own vertical padding, this puts two grid units between body
            // and link text.
            Spacer(modifier = Modifier.height(OneDimen.oneGridUnits))
            ConsentItemUrl(switchModel.consentItem, onUrlClicked)
        }
    }
}

@Composable
private fun ConsentItemUrl(consentModel: ConsentItemModel, onClick: (String) -> Unit) {
    // A null webViewText becomes empty text, and a tap anywhere on the text, whatever the
    // character offset, hands webViewURL to onClick.
    ClickableText(
        text = AnnotatedString(consentModel.webViewText ?: ""),
        modifier = Modifier
            .padding(vertical = OneDimen.oneGridUnits)
            .padding(end = OneDimen.twoGridUnits),
        style = MaterialTheme.typography.caption.copy(
            color = MaterialTheme.colors.secondary,
            textDecoration = TextDecoration.Underline
        ),
        onClick = { consentModel.webViewURL?.let(onClick) }
    )
}

@Composable
private fun ConsentBody(bodyText: String?) {
    // A null body shows as empty text, so the card keeps its layout.
    Text(
        text = bodyText ?: "",
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.caption
    )
}

@Composable
private fun ConsentHeadline(
    switchModel: ConsentItemSwitchModel,
    onConsentStateChanged: (consentItemId: Long, enabled: Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null headline shows as empty text; the end padding keeps it off the switch that
        // SpaceBetween pushes to the far edge.
        Text(
            text = switchModel.consentItem.headline ?: "",
            modifier = Modifier
                .padding(end = OneDimen.twoGridUnits),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4
        )

        // In preview a Compose Switch shows the same checked value with a no-op handler; otherwise
        // the OneSwitch view is embedded.
        if (isPreview()) {
            Switch(checked = switchModel.enabled, onCheckedChange = {})
        } else {
            // The factory creates the view: it sets the starting checked state from enabled before
            // attaching the listener, so that initial assignment does not call
            // onConsentStateChanged; each later user toggle reports the item id with the new
            // value.
            AndroidView(
                factory = { context ->
                    OneSwitch(context).apply {
                        isChecked = switchModel.enabled
                        setOnCheckedChangeListener { _, b ->
                            onConsentStateChanged(switchModel.consentItem.id, b)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Builds PREVIEW_LIST_SIZE sample models whose texts carry their index, with callbacks that do
 * nothing.
 */
@Composable
fun ConsentListPreview() {
    ConsentsList(
        List(PREVIEW_LIST_SIZE) {
            ConsentItemSwitchModel(
                consentItem = ConsentItemModel(
                    id = 0,
                    name = "item $it name",
                    headline = "item $it headline",
                    body = "item $it body",
                    webViewText = "item $it URL",
                    webViewURL = "http://www.google.com"
                ),
                enabled = it % 2 == 0
            )
        },
        onUrlClicked = {},
        onConsentStateChanged = { _, _ -> }
    )
}
