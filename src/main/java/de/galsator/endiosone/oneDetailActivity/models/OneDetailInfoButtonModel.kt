/*
 * Describes one info button with a required label and click callback, plus optional icon, URL icon
 * and alternate text and icon for the selected state.
 */
package de.galsator.endiosone.oneDetailActivity.models

/**
 * Equality includes the callback, so otherwise identical models holding different lambda instances
 * compare unequal.
 */
data class OneDetailInfoButtonModel(
    val text: String,
    val icon: Int? = null,
    val iconUrl: String? = null,
    val enabled: Boolean = true,
    val selected: Boolean = false,
    val selectedText: String? = null,
    val selectedIcon: Int? = null,
    val clickListener: (buttonSelected: Boolean) -> Unit
)
