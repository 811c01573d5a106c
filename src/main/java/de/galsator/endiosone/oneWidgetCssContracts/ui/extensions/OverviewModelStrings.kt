/*
 * Bundles the localized texts that Contract.toOverviewModels puts into overview rows, including
 * the format used for the current payment.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.extensions

data class OverviewModelStrings(
    val groupTitlePriceList: String,
    val groupTitleFileList: String,
    val groupTitleDetailList: String,
    val budgetBillingLabel: String,
    val fileTitle: String,
    val fileLabel: String,
    val currentPaymentStringFormat: String
)
