/*
 * Holds one meter's consumption figures as display strings with a three-way comparison outcome,
 * and offers boolean helpers so callers need not match on the enum.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model

/**
 * Consumption values of a meter together with their comparison result type
 * and the optional low and high bar labels and values.
 */
data class ConsumptionModel(
  val housingLabel: String = "",
  val predictedConsumption: String = "",
  val consumptionValue: String = "",
  val resultType: Type,
  val readingUnit: String = "",
  val lowBarLabel: String? = null,
  val lowBarValue: String? = null,
  val highBarLabel: String? = null,
  val highBarValue: String? = null
) {
  enum class Type {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
  }

  /**
   * Each helper is a plain equality check, so exactly one of the three returns true for any model.
   */
  fun isPositiveResult(): Boolean {
    return resultType == Type.POSITIVE
  }

  fun isNegativeResult(): Boolean {
    return resultType == Type.NEGATIVE
  }

  fun isNeutralResult(): Boolean {
    return resultType == Type.NEUTRAL
  }
}
