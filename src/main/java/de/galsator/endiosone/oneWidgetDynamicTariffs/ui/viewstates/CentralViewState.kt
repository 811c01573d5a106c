/*
 * Central area state: only loading must be given, while error, unit and colour default to null.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class CentralViewState(
    val errorText: String? = null,
    val errorIcon: Int? = null,
    val loading: Boolean,
    val unit: String? = null,
    val averageColor: Int? = null
)
