package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetOffersLarge.R

/**
 * Holds the composable lambda as a single object field, so every use shares one instance instead
 * of building a new lambda per composition.
 */
internal object ComposableSingletonsOffersDetailActivityLarge {
    // Close icon of the detail screen
    val detailCloseIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(de.galsator.endiosone.details.R.drawable.ic_detail_clear),
            contentDescription = stringResource(R.string.one_widget_offers_content_description_detail_close),
            modifier = Modifier.padding(OneDimen.twoGridUnits)
        )
    }
}
