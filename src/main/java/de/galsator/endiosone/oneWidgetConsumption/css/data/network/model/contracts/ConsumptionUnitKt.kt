/*
 * Holds the cubic-metre symbol that ConsumptionUnit.CBM uses as its value.
 */
@file:JvmName("ConsumptionUnitKt")

package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

const val CUBIC_CONSUMPTION_UNIT = "m³"
