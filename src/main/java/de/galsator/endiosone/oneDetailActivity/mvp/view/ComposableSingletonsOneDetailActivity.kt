/*
 * Holds one shared composable lambda. It draws the detail-clear icon with two grid units of
 * padding on every side.
 */
package de.galsator.endiosone.oneDetailActivity.mvp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Suppress("TestFunctionName", "KDocUnresolvedReference")
internal object ComposableSingletonsOneDetailActivity {
    /**
     * The content description is null, so accessibility services treat the icon as decorative and
     * do not announce it.
     */
    val detailCloseIcon: @Composable () -> Unit = { Image(
            modifier = Modifier.padding(OneDimen.twoGridUnits),
            painter = painterResource(id = R.drawable.ic_detail_clear),
            contentDescription = null
    ) }
}
