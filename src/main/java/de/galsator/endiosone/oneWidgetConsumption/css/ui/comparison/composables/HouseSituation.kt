/*
 * Two housing types, house or apartment, as enum constants.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

enum class HouseSituation {
    House,
    Apartment
}
