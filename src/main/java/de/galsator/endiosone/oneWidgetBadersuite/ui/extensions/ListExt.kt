/*
 * True only for a non-null list with exactly one element; null and empty lists give false.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.extensions

val List<*>?.hasOnlyOneItem: Boolean
    get() = this?.size == 1
