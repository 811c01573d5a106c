/*
 * Reads the consumption overview screen's texts, highlight color and context-switch flag from a
 * tile's configuration by fixed keys. Every value is resolved once, when the instance is built.
 * Absent keys become empty strings, gray or false, so the screen never handles nulls. Because
 * tileData is the only constructor property, equality, hashCode and copy depend on tileData alone.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model

import android.graphics.Color
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toColorOrNull

data class ConsumptionOverviewScreenConfig(private val tileData: TileData) {

  val navBar = tileData.configValue(OVERVIEW_NAV).orEmpty()
  val currentConsumptionLabel = tileData.configValue(CURRENT_CONSUMPTION_LABEL).orEmpty()
  val projectedConsumptionLabel = tileData.configValue(PROJECTED_CONSUMPTION_LABEL).orEmpty()
  val previousYearConsumptionLabel = tileData.configValue(PREVIOUS_YEAR_CONSUMPTION_LABEL).orEmpty()
  /**
   * When the key is missing or toColorOrNull yields null, the color falls back to Color.GRAY.
   */
  val highlightColor = tileData.configValue(HIGHLIGHT_COLOR)?.toColorOrNull() ?: Color.GRAY
  val consumptionDetailsScreenLabel = tileData.configValue(CONSUMPTION_DETAILS_SCREEN_LABEL).orEmpty()
  val noRecentDataDescription = tileData.configValue(
    NO_RECENT_DATA_DESCRIPTION).orEmpty()
  val noRecentDataButtonReading = tileData.configValue(NO_RECENT_DATA_BUTTON_READING).orEmpty()
  val houseHoldComparisonButton = tileData.configValue(HOUSEHOLD_COMPARISON_BUTTON).orEmpty()
  /**
   * Reads the key "compareButtonPayment", not a key named after budget billing.
   */
  val budgetBillingButton = tileData.configValue(COMPARE_BUTTON_BUDGET_BILLING).orEmpty()
  val projectedConsumptionExplanationTitle = tileData.configValue(
    PROJECTED_CONSUMPTION_EXPLANATION_TITLE).orEmpty()
  val projectedConsumptionExplanationBody = tileData.configValue(
    PROJECTED_CONSUMPTION_EXPLANATION_BODY).orEmpty()
  val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE).orEmpty()
  /**
   * Kotlin's toBoolean on a nullable string is true only for "true" in any letter case, so a
   * missing key or any other text gives false.
   */
  val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()
  val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH).orEmpty()

  private companion object{
    @Deprecated("") const val OVERVIEW_NAV = "overviewNav"
    @Deprecated("") const val CURRENT_CONSUMPTION_LABEL = "currentConsumptionLabel"
    @Deprecated("") const val PROJECTED_CONSUMPTION_LABEL = "projectedConsumptionLabel"
    @Deprecated("") const val PREVIOUS_YEAR_CONSUMPTION_LABEL =
      "previousYearConsumptionLabel"
    @Deprecated("") const val HIGHLIGHT_COLOR = "highlightColor"
    @Deprecated("") const val CONSUMPTION_DETAILS_SCREEN_LABEL =
      "consumptionDetailsScreenLabel"
    @Deprecated("") const val NO_RECENT_DATA_DESCRIPTION = "noRecentDataDescription"
    @Deprecated("") const val NO_RECENT_DATA_BUTTON_READING =
      "noRecentDataButtonReading"
    @Deprecated("") const val HOUSEHOLD_COMPARISON_BUTTON = "householdComparisonButton"
    @Deprecated("") const val COMPARE_BUTTON_BUDGET_BILLING = "compareButtonPayment"
    @Deprecated("") const val COMPARE_BUTTON_TIPS = "compareButtonTips"
    @Deprecated("") const val PROJECTED_CONSUMPTION_EXPLANATION_TITLE =
      "projectedConsumptionExplanationTitle"
    @Deprecated("") const val PROJECTED_CONSUMPTION_EXPLANATION_BODY =
      "projectedConsumptionExplanationBody"
    private const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"
    private const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
    private const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"
  }
}
