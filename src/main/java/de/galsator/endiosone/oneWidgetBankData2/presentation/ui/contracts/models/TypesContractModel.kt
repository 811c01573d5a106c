/*
 * Names four contract kinds as plain enum constants with no behavior.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models

enum class TypesContractModel { ELECTRICITY, GAS, HEAT, WATER }
