/*
 * One labeled consumption value with its unit, every field optional.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class ConsumptionSlice (

    val consumptionSliceLabel : String? = null,
    val unit : String? = null,
    val value : Double? = null,

)
