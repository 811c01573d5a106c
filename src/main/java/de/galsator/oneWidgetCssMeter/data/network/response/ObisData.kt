/*
 * Parcelable record for one OBIS entry, bundling previous-year and current-year readings with a
 * plausibility check and a reading restriction.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an instance can be built without arguments.
 */
@Parcelize
data class ObisData(
    val objectHash: String? = null,
    val obisNumber: String? = null,
    val obisLabel: String? = null,
    val previousYear: List<CssReading> = emptyList(),
    val currentYear: List<CssReading> = emptyList(),
    val plausibilityCheck: PlausibilityCheck = PlausibilityCheck(),
    val readingRestriction: ObisReadingRestriction = ObisReadingRestriction()
) : Parcelable
