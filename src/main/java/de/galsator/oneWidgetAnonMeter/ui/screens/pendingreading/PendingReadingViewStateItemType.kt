/*
 * Maps each kind of pending-reading row to the drawable resource that is shown as its icon.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

import androidx.annotation.DrawableRes
import de.galsator.oneWidgetAnonMeter.R

enum class PendingReadingViewStateItemType(
    @DrawableRes val icon: Int
) {
    READING(R.drawable.anon_meter_ic_meter),
    DATE(R.drawable.anon_meter_ic_events),
    /**
     * IMPLAUSIBLE_REASON and READING_REASON both use the same drawable.
     */
    IMPLAUSIBLE_REASON(R.drawable.anon_meter_ic_reading_reason),
    READING_REASON(R.drawable.anon_meter_ic_reading_reason)
}
