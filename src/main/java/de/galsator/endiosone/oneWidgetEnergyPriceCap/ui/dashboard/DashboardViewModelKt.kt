/*
 * Null-tolerant float helpers: for example, 5 with divider 20 gives 0.25, and a null divider gives
 * 0.
 */
@file:JvmName("DashboardViewModelKt")

package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

fun Float?.calculatePercentage(divider: Float?) = divider?.let { div ->
    (this ?: 0f) / div
} ?: 0f

// Caps the value at the baseline when it exceeds it.
fun Float?.adjustToBaseline(
    baseline: Float?,
) = baseline?.let { base ->
    base.takeIf { this != null && this > base }
} ?: this
