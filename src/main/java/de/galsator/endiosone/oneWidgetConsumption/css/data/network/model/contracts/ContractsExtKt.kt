/*
 * Adds a check over a contract list that is answered from each contract's isMetersAvailable flag.
 */
@file:JvmName("ContractsExtKt")

package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

/**
 * Extension property to see if at least one of the contracts has meters available.
 */
val List<ConsumptionCssContract>.hasValidMeter: Boolean
    get() {
        // An empty list gives false here, which is the same result any would return.
        return if (isEmpty()) {
            false
        } else {
            any { it.isMetersAvailable() }
        }
    }
