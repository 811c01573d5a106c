/*
 * Renders a pull-to-refresh list of messages grouped under headers, each message drawn as a card
 * with a title, a formatted date and an image or PDF thumbnail. The public screen wraps a lazy
 * list in a pull-refresh box, hides the list while refreshing and overlays a full-screen loading
 * indicator while loading. The list walks the map of header types to messages, emitting one header
 * item per entry followed by one item per message. All text is drawn by OneTextView instances
 * hosted in AndroidView, built by a factory remembered per style, text and init callback.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.compose.ui.theme.styles.getStyles
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetMessages2.config.pages.listmessage.ListMessagePage
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel
import de.galsator.endiosone.oneWidgetMessages2.ui.enums.MessageHeaderType
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.getDateFormatted
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.loadImageOrPdf

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun CssMessagesMessageListScreen(
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    isLoading: Boolean,
    messagesMap: Map<MessageHeaderType, List<MessageModel>>,
    page: ListMessagePage?,
    onMessageClicked: (message: MessageModel) -> Unit,
) {
    // The gesture only calls onRefresh; the caller must set isRefreshing to true and later back to
    // false, or the indicator never appears or never goes away.
    val pullState = rememberPullRefreshState(isRefreshing, onRefresh)

    Box(Modifier
        .fillMaxSize()
        .pullRefresh(pullState)) {
        // While refreshing, the list is left out entirely so only the indicator shows, and it is
        // rebuilt once isRefreshing turns false.
        if (!isRefreshing) {
            MessagesList(page, messagesMap, onMessageClicked)
        }

        // Drawn after the list so it overlays it; it is independent of isRefreshing, so both
        // indicators can show at once.
        if (isLoading) {
            FullScreenLoadingIndicator()
        }

        // Placed last in the box so it stays above both the list and the loading overlay.
        PullRefreshIndicator(isRefreshing, pullState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun MessagesList(
    page: ListMessagePage?,
    messagesMap: Map<MessageHeaderType, List<MessageModel>>,
    onClick: (MessageModel) -> Unit,
) {
    val twoGridUnits = OneDimen.twoGridUnits
    LazyColumn(
        contentPadding = PaddingValues(horizontal = twoGridUnits),
        modifier = Modifier.fillMaxSize()
    ) {
        // Header order follows the map's iteration order; the index is used only to give the first
        // header a different top gap.
        for ((index, entry) in messagesMap.entries.withIndex()) {
            item {
                // contentPadding is horizontal only, so the top gap comes from this spacer: two
                // grid units above the first header, three above each later one to separate
                // groups.
                val headerTopPadding = if (index == 0) twoGridUnits else OneDimen.threeGridUnits
                Spacer(modifier = Modifier.height(headerTopPadding))
                MessageListHeader(title = entry.key.toString(page))
            }
            val messages = entry.value
            // With key = null, items are identified by position; an entry with an empty list still
            // emits its header and no items.
            items(
                count = messages.size,
                key = null,
                contentType = { null }
            ) {
                val message = messages[it]
                // The spacer sits inside each item, so every card, including the first under a
                // header, gets a two-unit gap above it.
                Spacer(modifier = Modifier.height(twoGridUnits))
                key(message) {
                    MessageListItem(
                        message = message,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Composable
private fun Modifier.messageListItemModifier(
    onClick: () -> Unit,
): Modifier {
    // The fixed height equals the image size below, so the thumbnail fills the card's full height.
    return fillMaxWidth()
        .height(OneDimen.thirteenGridUnits)
        .clickable(onClick = onClick)
}

@Composable
private fun MessageListItem(
    message: MessageModel,
    onClick: (MessageModel) -> Unit,
) {
    // The radius falls back to previewCornerRadius when the style has no dimens, corner or radius;
    // it only rounds the image's end corners, while the card itself uses the theme's medium shape.
    val corner = MaterialTheme.getStyles().tile.dimens?.corner
    val cornerRadius = corner?.radius?.dp ?: previewCornerRadius
    Card(
        modifier = Modifier.messageListItemModifier {
            onClick(message)
        },
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        elevation = 0.dp,
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column whatever width the fixed-size image leaves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(OneDimen.oneGridUnits),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title shows as empty text, limited to two lines and cut off with an
                // ellipsis.
                MessagesListScreenText(textStyle = 3, text = message.title ?: "") {
                    it.apply {
                        setLines(TITLE_NUM_LINES)
                        ellipsize = TextUtils.TruncateAt.END
                        transitionName = TITLE_TRANSITION_NAME
                        setTextColorForAppBackground()
                    }
                }
                Spacer(modifier = Modifier.height(OneDimen.oneGridUnits))
                // The text starts empty and is set in the init callback because formatting the
                // date needs the view's resources.
                MessagesListScreenText(textStyle = 7, text = "") {
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.text = message.getDateFormatted(it.resources)
                    it.setTextColorForAppBackground()
                }
            }
            // The image is loaded in the factory, which runs when the ImageView is created.
            AndroidView(
                factory = {
                    ImageView(it).apply {
                        transitionName = IMAGE_TRANSITION_NAME
                        loadImageOrPdf(message.media)
                    }
                },
                modifier = Modifier
                    .size(OneDimen.thirteenGridUnits)
                    .clipToBounds()
                    .clip(RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius))
            )
        }
    }
}

@Composable
private fun MessageListHeader(title: String) {
    MessagesListScreenText(1, title)
}

@Composable
private fun MessagesListScreenText(
    textStyle: Int,
    text: String,
    modifier: Modifier = Modifier,
    initTextView: ((OneTextView) -> Unit)? = null
) {
    val isInPreview = isPreview()
    // The factory lambda is rebuilt whenever the preview flag, style, text or init callback
    // changes.
    val factory = remember(isInPreview, textStyle, text, initTextView) {
        { context: Context ->
            val oneTextView = OneTextView(context)
            // The text style is applied only outside previews; previews keep the view's default
            // style.
            if (!isInPreview) oneTextView.setTextStyle(textStyle)
            oneTextView.text = text
            // The callback runs after the initial text is set, so it can replace that text, as the
            // date item does.
            initTextView?.invoke(oneTextView)
            oneTextView
        }
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}

/**
 * Transition names given to each card's image and title views.
 */
private const val IMAGE_TRANSITION_NAME = "image"
private const val TITLE_TRANSITION_NAME = "name"
private const val TITLE_NUM_LINES = 2

/**
 * Radius used when the theme supplies no tile corner radius.
 */
private val previewCornerRadius = 12.dp
