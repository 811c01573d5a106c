package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.savings

import kotlin.Pair

/**
 * The view state for the savings explanation.
 *
 * @property reductionPercentage The reduction percentage.
 * @property targetReductionEnergy The target reduction for energy.
 * @property targetReductionGreenHouseGas The target reduction for green house gas.
 */
data class SavingsExplanationViewState(
    val reductionPercentage: Float?,
    val targetReductionEnergy: Pair<Float?, String?>,
    val targetReductionGreenHouseGas: Pair<Float?, String?>,
)
