/*
 * Tab bar style value whose color defaults are empty strings rather than hex codes.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class TabBarModel(
    val id: Int = 0,
    val font: FontModel = FontModel(),
    val size: Int = 0,
    val activeColor: String = "",
    val inactiveColor: String = "",
    val backgroundColors: List<String> = emptyList()
)
