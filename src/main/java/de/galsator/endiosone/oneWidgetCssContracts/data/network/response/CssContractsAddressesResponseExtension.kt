/*
 * Derives display data from a Contract: a German label and a drawable for its type, and whether
 * the contract can be opened. Type strings are matched against the constants below, and any null
 * or unmatched type falls to the "other" label and icon.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import de.galsator.endiosone.oneWidgetCssContracts.R

// ============================================================================
// EXTENSION FUNCTIONS
// ============================================================================

val Contract.typeName: String
    get() = when (type) {
        CONTRACT_TYPE_ELECTRICITY -> "Strom"
        CONTRACT_TYPE_GAS -> "Gas"
        CONTRACT_TYPE_WATER -> "Wasser"
        CONTRACT_TYPE_DISTRICT_HEATING -> "Fernw\u00e4rme"
        else -> "Sonstiges"
    }

fun Contract.isCombined() = contractInterface == CONTRACT_INTERFACE_COMBINED

/**
 * A contract opens when it is combined or has at least one file, so a non-combined contract with
 * null or empty contractFiles is not clickable.
 */
fun Contract.isClickable() =
    isCombined() || !contractFiles.isNullOrEmpty()

val Contract.icon: Int
    get() = when (type) {
        CONTRACT_TYPE_ELECTRICITY -> R.drawable.css_contracts_ic_electricity
        CONTRACT_TYPE_GAS -> R.drawable.css_contracts_ic_gas
        // Water contracts pick an icon by subtype: for example, subtype RAIN_WATER gives the
        // rain-water icon, while a null or unknown subtype keeps the generic water icon.
        CONTRACT_TYPE_WATER -> when (subtype) {
            WASTE_WATER -> R.drawable.css_contracts_ic_waste_water
            RAIN_WATER -> R.drawable.css_contracts_ic_rain_water
            GARDEN_WATER -> R.drawable.css_contracts_ic_garden_water
            else -> R.drawable.css_contracts_ic_water
        }

        CONTRACT_TYPE_DISTRICT_HEATING -> R.drawable.css_contracts_ic_district_heating
        else -> R.drawable.css_contracts_ic_other
    }

// ============================================================================
// CONSTANTS
// ============================================================================

const val CONTRACT_INTERFACE_COMBINED = "COMBINED"
const val CONTRACT_INTERFACE_PDF = "PDF"

/**
 * Type values compared against Contract.type in typeName and icon.
 */
const val CONTRACT_TYPE_ELECTRICITY = "ELECTRICITY"
const val CONTRACT_TYPE_GAS = "GAS"
const val CONTRACT_TYPE_WATER = "WATER"
const val CONTRACT_TYPE_DISTRICT_HEATING = "DISTRICT_HEATING"

/**
 * Subtype values, checked only when the type is WATER.
 */
const val WASTE_WATER = "WASTE_WATER"
const val RAIN_WATER = "RAIN_WATER"
const val GARDEN_WATER = "GARDEN_WATER"
