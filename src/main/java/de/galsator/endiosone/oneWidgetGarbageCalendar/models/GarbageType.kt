/*
 * Plain data for one garbage type. Every field is nullable and defaults to null, so any subset of
 * fields may be supplied.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

import de.galsator.one.contenthublibrary.MainMedia

data class GarbageType(
    val id: Long? = null,
    val name: String? = null,
    val color: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val subDescription: String? = null,
    val mainMedia: MainMedia? = null,
    val additionalMedia: List<MainMedia>? = null
)
