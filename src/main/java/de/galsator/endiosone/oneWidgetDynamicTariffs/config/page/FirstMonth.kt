/*
 * Builds the first-month hint dialog from the tile config. The texts and an enable flag are read
 * once at construction, and dialogUiState pairs them with a fixed warning icon.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState

class FirstMonth(tileData: TileData) {

  companion object Keys {
    const val FIRST_MONTH_HINT = "firstMonthHint"
    const val FIRST_MONTH_HINT_DESCRIPTION = "firstMonthHintDescription"
    const val FIRST_MONTH_HINT_HEADLINE = "firstMonthHintHeadline"
    /**
     * The config must hold the button text under exactly this key string, or the button label
     * falls back to an empty string.
     */
    const val FISRT_MONTH_HINT_BUTTON = "fisrtMonthHintButton"
  }

  /**
   * String.toBoolean is true only for "true" in any letter case, so a missing key or any other
   * text keeps dialogUiState null.
   */
  private val hint = tileData.configValue(FIRST_MONTH_HINT)?.toBoolean() ?: false
  private val description = tileData.configValue(FIRST_MONTH_HINT_DESCRIPTION) ?: ""
  private val headline = tileData.configValue(FIRST_MONTH_HINT_HEADLINE) ?: ""
  private val button = tileData.configValue(FISRT_MONTH_HINT_BUTTON) ?: ""

  // Only shown when the first month hint is enabled in the tile config
  internal val dialogUiState: DialogUiState?
    get() = DialogUiState(
      iconResId = R.drawable.ic_dynamic_tariffs_warning,
      title = headline,
      description = description,
      buttonText = button
    ).takeIf { hint != false }
}
