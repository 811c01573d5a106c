/*
 * Enum with the two constants SINGLE_FILE and COMBINED and no behaviour of its own.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.enums

enum class TypesMessageEnum {
    SINGLE_FILE,
    COMBINED,
}
