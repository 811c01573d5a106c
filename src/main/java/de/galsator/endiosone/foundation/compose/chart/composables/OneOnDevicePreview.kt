/*
 * Preview annotation for chart parts: shown with a background, sized like a phone screen.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, device = Devices.PIXEL_4)
annotation class OneOnDevicePreview
