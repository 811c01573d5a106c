/*
 * Lists three water contract subtypes as plain enum constants.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models

enum class ContractSubtype { GARDEN_WATER, RAIN_WATER, WASTE_WATER }
