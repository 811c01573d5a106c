/*
 * Budget billing data from a response: payment amount, unit and individual flag.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class BudgetBilling (

    val currentPayment : Double? = null,
    val unit : String? = null,
    val individual : Boolean = false,

)
