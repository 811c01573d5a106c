/*
 * Carries a contract's detail fields from a network response, each value alongside a matching
 * label string.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

/**
 * Every property is nullable and defaults to null, so callers must handle absent values.
 */
data class ContractDetailsList(
    val billingAddress: String? = null,
    val billingAddressLabel: String? = null,
    val endOfTerm: String? = null,
    val endOfTermLabel: String? = null,
    val extension: String? = null,
    val extensionLabel: String? = null,
    val priceGuarantee: String? = null,
    val priceGuaranteeLabel: String? = null,
    val startDate: Long? = null,
    val startDateLabel: String? = null,
    val termination: String? = null,
    val terminationLabel: String? = null
)
