/*
 * As a fun interface, it can be implemented with a lambda.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model

internal fun interface Validatable {

    fun isValid(): Boolean
}
