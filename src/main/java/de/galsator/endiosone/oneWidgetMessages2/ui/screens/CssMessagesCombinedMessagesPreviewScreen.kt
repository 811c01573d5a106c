/*
 * Renders a message preview as one scrolling Compose list: an optional media card, then date,
 * title and body text, then a divider followed by one row per attached file, with a loading
 * indicator added while loading. Text, image and file rows are classic Android views hosted
 * through AndroidView, so each one is set up only in its factory, when the view is created. File
 * rows take rounded corners only at the ends of the list, and a click hands the row's FileMessage
 * to the caller's callback.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.screens

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.compose.extensions.groupBackgroundStyle
import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.compose.ui.models.CornerRadius
import de.galsator.endiosone.foundation.compose.ui.theme.styles.styles
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.domain.model.FileMessage
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageMedia
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.loadImageOrPdf

/**
 * Shows the media, date, title, body and files of a message in one list; parts that are null are left out.
 */
@Composable
fun CombinedMessagesPreviewScreen(
    media: MessageMedia?,
    date: String?,
    title: String?,
    body: String?,
    files: List<FileMessage>?,
    isLoading: Boolean,
    onFileClicked: (FileMessage) -> Unit
) {
    // Each non-null part becomes its own lazy item, always in the order media, date, title, body,
    // files.
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = OneDimen.twoGridUnits)) {
        media?.let {
            item { Media(media) }
        }
        date?.let {
            item { Date(date) }
        }
        title?.let {
            item { Title(title) }
        }
        body?.let {
            item { Body(body) }
        }
        // A non-null but empty list still adds the divider item, just with no rows below it.
        files?.let {
            filesList(files, onFileClicked)
        }
    }

    // The indicator is added next to the list rather than replacing it, so the list stays composed
    // while loading.
    if (isLoading) {
        FullScreenLoadingIndicator()
    }
}

@Composable
private fun Media(media: MessageMedia) {
    // The card's height follows its width at the ratio 1.66, so a 332 px wide card is 200 px tall.
    Card(
        Modifier.fillMaxWidth().aspectRatio(CARD_ASPECT_RATIO).padding(top = OneDimen.threeGridUnits),
        shape = RoundedCornerShape(dimensionResource(de.galsator.endiosone.foundation.views.utils.R.dimen.padding_medium))
    ) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                ImageView(it).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The image is loaded only when the ImageView is created; there is no update
                    // block, so a different media passed later is not loaded into this view.
                    loadImageOrPdf(media)
                }
            }
        )
    }
}

@Composable
private fun Date(date: String) {
    // Style 7 is passed with the default top padding of two grid units.
    CombinedMessagesPreviewText(7, date)
}

@Composable
private fun Title(title: String) {
    // Only the title drops its top padding, so it sits directly under the date.
    CombinedMessagesPreviewText(3, title, paddingTop = 0.dp)
}

@Composable
private fun Body(body: String) {
    CombinedMessagesPreviewText(6, body)
}

private fun LazyListScope.filesList(
    files: List<FileMessage>,
    onClick: (FileMessage) -> Unit
) {
    item {
        Divider(Modifier.padding(horizontal = OneDimen.twoGridUnits))
    }
    itemsIndexed(files) { index, file ->
        val shape = MaterialTheme.styles.viewGroupBackground.dimens?.corner?.radius?.dp ?: PREVIEW_CORNER_RADIUS
        // Only the outer rows get rounded corners. With a single file, index 0 is also lastIndex
        // and the first branch wins, so that row rounds only its top corners.
        val radius = when (index) {
            0 -> CornerRadius.Top(shape)
            files.lastIndex -> CornerRadius.Bottom(shape)
            else -> CornerRadius.Zero
        }

        FileListItem(
            file,
            hasDivider = index != files.lastIndex,
            radius,
            onClick = onClick
        )
    }
}

@Composable
internal fun CombinedMessagesPreviewText(textStyle: Int, text: String, paddingTop: Dp = OneDimen.twoGridUnits) {
    // This is read during composition because the factory lambda is not composable. In a layout
    // preview, only the text is set.
    val isLayoutPreview = isPreview()
    AndroidView(
        modifier = Modifier.fillMaxWidth().padding(top = paddingTop),
        factory = {
            OneTextView(it).apply {
                if (!isLayoutPreview) {
                    setTextStyle(textStyle)
                    setTextColorForAppBackground(this)
                }
                // The text is applied only at creation, so a later change to text does not reach
                // this view.
                setText(text)
            }
        }
    )
}

@Composable
private fun FileListItem(
    message: FileMessage,
    hasDivider: Boolean,
    radius: CornerRadius,
    onClick: (FileMessage) -> Unit
) {
    // The header state is keyed on the file name, but the row view reads it only once, in its
    // factory.
    val headerState by remember(message.fileName) { mutableStateOf(OneHeaderViewState(subHeader = message.fileName)) }
    val context = LocalContext.current
    // Remembered without keys, the icon drawable is resolved once for this slot.
    val iconState = remember {
        OneItemInfoIconViewState(iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_attach_file))
    }
    AndroidView(
        modifier = Modifier.fillMaxWidth().groupBackgroundStyle(radius),
        factory = {
            OneItemInfoRowView(it).apply {
                setup(OneItemInfoRowViewState(headerState, iconState, hasDivider = hasDivider))
                // The placeholder is cleared first, so it always holds exactly one arrow view.
                placeholderRight.removeAllViews()
                placeholderRight.addView(createFileListItemRightImageView(it))
                placeholderRight.visible()
                // The click reports the message captured when the row view was created.
                setOnClickListener { onClick(message) }
                setTextColorForAppBackground(subHeaderView)
            }
        }
    )
}

private fun createFileListItemRightImageView(context: Context): ComposeView {
    return ComposeView(context).apply {
        // The arrow's composition is disposed when the view tree's lifecycle is destroyed, not
        // when the row is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Icon(Icons.Default.KeyboardArrowRight, null)
        }
    }
}

/**
 * This is the width-to-height ratio of the media card.
 */
private const val CARD_ASPECT_RATIO = 1.66f
private val PREVIEW_CORNER_RADIUS = 12.dp
