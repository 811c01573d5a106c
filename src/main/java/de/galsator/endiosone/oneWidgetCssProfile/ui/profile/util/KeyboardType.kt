/*
 * Maps a field type name, ignoring case, to an input type code, e.g. "Phone" gives 3, while null
 * or unknown names fall back to 1.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util

object KeyboardType {
    private val typeMap = mapOf(
        "string" to 1,
        "number" to 2,
        "phone" to 3,
    )

    fun getInputType(
        type: String?,
    ): Int {
        return typeMap.entries.firstOrNull { it.key.equals(type, ignoreCase = true)}?.value ?: 1
    }
}
