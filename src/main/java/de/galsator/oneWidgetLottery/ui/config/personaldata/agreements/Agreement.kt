/*
 * Holds one agreement's type, link, PDF, title and description, plus an analytics label.
 */
package de.galsator.oneWidgetLottery.ui.config.personaldata.agreements

data class Agreement(
    val type: String,
    val webLink: String? = null,
    val pdf: String? = null,
    val title: String? = null,
    val description: String? = null,
    val analyticsDescription: String = ""
)
