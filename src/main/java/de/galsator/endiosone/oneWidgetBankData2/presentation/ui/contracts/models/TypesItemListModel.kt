/*
 * Row kinds. ContractAdapter uses each ordinal as its RecyclerView view type.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models

enum class TypesItemListModel { CONTRACT, ADDRESS, PAYMENT_BANK_DATA, PAYBACK_BANK_DATA }
