/*
 * Keeps ready-made composable lambdas as fields of a singleton object, so each is created once and
 * can be passed by reference instead of being rebuilt on every composition. fileListTitle is list-item
 * content that shows the file-list title text followed by a medium vertical gap. arrowIcon draws a
 * small right-arrow icon, and themedArrowIcon shows that icon inside OneTheme.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.foundation.views.tile.R as TileR
import de.galsator.endiosone.foundation.views.utils.R as UtilsR

object ComposableSingletonsCssMessagesCombinedMessagesPreviewScreenKt {
    internal val fileListTitle: @Composable LazyItemScope.() -> Unit = {
        // 5 is the text style id, the same one OneTextView.setTextStyle takes
        CombinedMessagesPreviewText(
            5,
            stringResource(R.string.messages_file_list_title),
        )
        Spacer(modifier = Modifier.height(dimensionResource(UtilsR.dimen.padding_medium)))
    }

    /**
     * Tinting with SrcAtop paints the secondary color only where the drawable is opaque, so the
     * arrow keeps its shape. The null contentDescription leaves the icon out of accessibility
     * announcements.
     */
    internal val arrowIcon: @Composable () -> Unit = {
        Image(
            modifier = Modifier.size(OneDimen.twoGridUnits),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary, BlendMode.SrcAtop),
            painter = painterResource(TileR.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }

    /**
     * Reuses the arrowIcon field rather than a new lambda, so this wrapper and arrowIcon draw the
     * same icon.
     */
    internal val themedArrowIcon: @Composable () -> Unit = {
        OneTheme(arrowIcon)
    }
}
