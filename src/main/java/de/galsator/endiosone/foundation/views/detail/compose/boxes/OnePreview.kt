/*
 * Multi-preview for the detail boxes: renders a composable once on a light and once on a dark
 * background.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class OnePreview
