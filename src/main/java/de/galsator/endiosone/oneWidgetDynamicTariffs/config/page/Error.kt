/*
 * Maps the error page's tile config into InfoViewConfig, reading each value once at construction.
 * Missing texts and the image become empty strings, while missing button labels stay null; there
 * is no context switch, and mock is always false.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class Error(
  tileData: TileData,
) : InfoViewConfig {

  companion object Keys {
    const val ERROR_DESCRIPTION = "errorDescription"
    const val ERROR_HEADLINE = "errorHeadline"
    const val ERROR_IMAGE = "errorImage"
    const val ERROR_NAV = "errorNav"
    const val ERROR_BUTTON_CLOSE = "errorButtonClose"
    const val ERROR_BUTTON_TRY_AGAIN = "errorButtonTryAgain"
  }

  /**
   * errorNav is not part of InfoViewConfig, so callers must read it from this class directly.
   */
  val errorNav = tileData.configValue(ERROR_NAV) ?: ""
  override val headline = tileData.configValue(ERROR_HEADLINE) ?: ""
  override val imageUrl = tileData.configValue(ERROR_IMAGE) ?: ""
  override val description = tileData.configValue(ERROR_DESCRIPTION) ?: ""
  override val contextSwitch: ContextSwitch? = null
  override val mock = false
  override val buttonText = tileData.configValue(ERROR_BUTTON_CLOSE)
  override val outlinedButtonText = tileData.configValue(ERROR_BUTTON_TRY_AGAIN)

}
