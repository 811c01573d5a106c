/*
 * Fills the InfoViewConfig page shown when no dynamic tariff contracts exist. It reads the texts,
 * the image, an optional link button and a mock flag from the tile config once at construction.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class NoContractsConfig(val tileData: TileData) : InfoViewConfig {

  companion object Keys {
    const val NO_DYN_TARIFFS_DESCRIPTION = "noDynTariffsDescription"
    const val NO_DYN_TARIFFS_HEADLINE = "noDynTariffsHeadline"
    const val NO_DYN_TARIFFS_IMAGE = "noDynTariffsImage"
    const val NO_DYN_TARIFFS_SHOW_BUTTON = "noDynTariffsShowButton"
    const val NO_DYN_TARIFFS_BUTTON_TEXT = "noDynTariffsButtonText"
    const val NO_DYN_TARIFFS_BUTTON_URL = "noDynTariffsButtonUrl"
  }

  /**
   * Nullable String.toBoolean gives false for a missing key or for anything but "true".
   */
  private val showButton = tileData.configValue(NO_DYN_TARIFFS_SHOW_BUTTON).toBoolean()
  val buttonUrl = tileData.configValue(NO_DYN_TARIFFS_BUTTON_URL) ?: ""
  /**
   * Null hides the button whenever showButton is false. It is also null when showButton is true
   * but no button text is configured.
   */
  override val buttonText = if (showButton) tileData.configValue(NO_DYN_TARIFFS_BUTTON_TEXT) else null
  override val outlinedButtonText: String? = null
  override val description = tileData.configValue(NO_DYN_TARIFFS_DESCRIPTION) ?: ""
  override val headline = tileData.configValue(NO_DYN_TARIFFS_HEADLINE) ?: ""
  override val contextSwitch = ContextSwitch(tileData)
  override val mock: Boolean = tileData.configValue("mock")?.toBoolean() ?: false
  override val imageUrl = tileData.configValue(NO_DYN_TARIFFS_IMAGE) ?: ""
}
