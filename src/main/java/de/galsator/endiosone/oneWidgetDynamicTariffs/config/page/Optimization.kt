/*
 * Holds the optimization page's config texts. The labels and the empty-state text are public and
 * read by callers directly. The calculation-info headline and description stay private and leave
 * only through explanationViewState. Missing keys become empty strings, read once when the object
 * is built.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.OptimizationExplanationViewState

class Optimization(tileData: TileData) {

  companion object Keys {
    const val OPTIMIZATION_CALCULATION_INFO_DESCRIPTION = "optimizationCalculationInfoDescription"
    const val OPTIMIZATION_CALCULATION_INFO_HEADLINE = "optimizationCalculationInfoHeadline"
    const val OPTIMIZATION_EMPTY_STATE = "optimizationEmptyState"
    const val OPTIMIZATION_LABEL_NEGATIVE = "optimizationLabelNegative"
    const val OPTIMIZATION_LABEL_POSITIVE = "optimizationLabelPositive"
    const val OPTIMIZATION_LABEL = "optimizationLabel"
  }

  /**
   * Private so that the calculation-info texts are used only as a bundled view state.
   */
  private val optimizationCalculationInfoDescription =
    tileData.configValue(OPTIMIZATION_CALCULATION_INFO_DESCRIPTION) ?: ""
  private val optimizationCalculationInfoHeadline =
    tileData.configValue(OPTIMIZATION_CALCULATION_INFO_HEADLINE) ?: ""
  val optimizationEmptyState = tileData.configValue(OPTIMIZATION_EMPTY_STATE) ?: ""
  val optimizationLabel = tileData.configValue(OPTIMIZATION_LABEL) ?: ""
  val optimizationLabelNegative = tileData.configValue(OPTIMIZATION_LABEL_NEGATIVE) ?: ""
  val optimizationLabelPositive = tileData.configValue(OPTIMIZATION_LABEL_POSITIVE) ?: ""

  /**
   * The getter builds a new view state on every access from the already-read fields, so no config
   * lookup happens here.
   */
  internal val explanationViewState: OptimizationExplanationViewState
    get() = OptimizationExplanationViewState(
      title = optimizationCalculationInfoHeadline,
      explanation = optimizationCalculationInfoDescription
    )
}
