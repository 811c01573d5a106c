/*
 * A title and description pair. customValue is declared in the body, so equals, hashCode and copy
 * ignore it.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model

data class FlexibleField(val title: String, val description: String) {
    var customValue: String? = null
}
