/*
 * Converts the update body for sending: the old payment keeps its decimals, while the new one is
 * truncated, so 45.7 becomes "45".
 */
@file:JvmName("UpdatePaymentBodyKt")

package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerUpdatePaymentBody

fun UpdatePaymentBody.toServerBody() = ServerUpdatePaymentBody(
    this.groupObjectHash,
    this.oldPayment.toString(),
    this.newPayment.toInt().toString()
)
