/*
 * Info entry data: icon, headline and sub-headline as text or resource id, and an enabled flag.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model

data class InfoItem(
    val iconRes: Int,
    val headline: String? = null,
    val headlineRes: Int? = null,
    val subHeadline: String? = null,
    val subHeadlineRes: Int? = null,
    val isEnabled: Boolean = false
)
