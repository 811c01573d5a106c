/*
 * The same moment with its seconds and milliseconds set to zero.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import java.util.Calendar
import java.util.Date

fun Date.withoutSeconds(): Date = Calendar.getInstance().apply {
    time = this@withoutSeconds
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
