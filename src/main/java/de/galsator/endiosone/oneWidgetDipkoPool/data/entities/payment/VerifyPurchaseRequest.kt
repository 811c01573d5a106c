/*
 * Carries only the id of the purchase to verify.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.payment

data class VerifyPurchaseRequest(
    val purchaseId: Int,
)
