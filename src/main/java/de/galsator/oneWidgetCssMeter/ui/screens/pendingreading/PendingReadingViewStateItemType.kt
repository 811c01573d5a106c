/*
 * Maps each pending-reading row kind to the drawable shown with it.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

import androidx.annotation.DrawableRes
import de.galsator.oneWidgetCssMeter.R

enum class PendingReadingViewStateItemType(@DrawableRes val icon: Int) {
    READING(R.drawable.css_meter_ic_meter),
    DATE(R.drawable.css_meter_ic_events),
    /**
     * Uses the same drawable as READING_REASON, so these two rows look alike by icon.
     */
    IMPLAUSIBLE_REASON(R.drawable.css_meter_ic_reading_reason),
    READING_REASON(R.drawable.css_meter_ic_reading_reason),
}
