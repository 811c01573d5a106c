/*
 * Gives true only when the model is present and has an ht or an nt value. A null model gives
 * false.
 */
@file:JvmName("ConsumptionValueYearModelKt")

package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

val ConsumptionValueYearModel?.showDayNightConsumptionView: Boolean
    get() = this?.let { consumptionYear ->
        consumptionYear.ht != null || consumptionYear.nt != null
    } ?: false
